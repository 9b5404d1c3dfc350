/*
 * Converts LastTagOff to and from a JSON object with the keys time, title and description. Every
 * field is a nullable string, so one string adapter serves all three, and fromJson needs no mask
 * or default constructor.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LastTagOffJsonAdapter(moshi: Moshi) : JsonAdapter<LastTagOff>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "title", "description")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "time")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LastTagOff").append(')')
  }

  /**
   * An absent key and a JSON null both leave the field null; unknown keys are skipped, and a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): LastTagOff {
    var time: String? = null
    var title: String? = null
    var description: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> time = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LastTagOff(
        time = time,
        title = title,
        description = description
    )
  }

  /**
   * A null value is rejected; all three names are always written, and null fields follow the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LastTagOff?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
