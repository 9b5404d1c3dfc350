/*
 * Reads and writes a Vehicle as a JSON object with keys id, name, podId and podName, any of which
 * may be missing. fromJson fills one local per key, chosen by its index in the options table, then
 * builds the Vehicle. toJson writes the four keys in that same order.
 */
package com.solrimex.layernetwork.pod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Vehicle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "podId", "podName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The capacity 29 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 7 for
   * "Vehicle" and 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Vehicle").append(')') }

  override fun fromJson(reader: JsonReader): Vehicle {
    var id: Int? = null
    var name: String? = null
    var podId: Int? = null
    var podName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> podId = nullableIntAdapter.fromJson(reader)
        3 -> podName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unmatched key is skipped name first, then value, so extra properties are dropped; a
          // repeated key keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Vehicle(
        id = id,
        name = name,
        podId = podId,
        podName = podName
    )
  }

  override fun toJson(writer: JsonWriter, value_: Vehicle?) {
    // Null input throws; wrap this adapter with nullSafe() wherever a Vehicle may be absent.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("podId")
    nullableIntAdapter.toJson(writer, value_.podId)
    writer.name("podName")
    nullableStringAdapter.toJson(writer, value_.podName)
    writer.endObject()
  }
}
