/*
 * Reads and writes NextBooking as a JSON object with two nullable string fields, using one shared
 * string adapter for both. No presence mask is needed because both values may be null. A key
 * missing from the input leaves its field null, and unknown keys are skipped.
 */
package com.solrimex.layernetwork.booking.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class NextBookingJsonAdapter(moshi: Moshi) : JsonAdapter<NextBooking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("endTime", "startTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endTime")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NextBooking").append(')') }

  /**
   * A repeated key overwrites the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): NextBooking {
    var endTime: String? = null
    var startTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> endTime = nullableStringAdapter.fromJson(reader)
        1 -> startTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextBooking(
      endTime = endTime,
      startTime = startTime
    )
  }

  /**
   * Both keys are always written, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: NextBooking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("startTime")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.endObject()
  }
}
