/*
 * Converts PodOpeningHoursAlert to and from a JSON object by matching its two keys against a
 * prebuilt options table and passing each value to one shared nullable-string adapter. Reading
 * starts both fields at null, so a missing key and a JSON null both leave the field null, while
 * writing always emits both keys.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PodOpeningHoursAlertJsonAdapter(moshi: Moshi) : JsonAdapter<PodOpeningHoursAlert>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alertId", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertId")

  override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("PodOpeningHoursAlert").append(')').toString()

  override fun fromJson(reader: JsonReader): PodOpeningHoursAlert {
    reader.beginObject()
    var alertId: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options (alertId is 0, message is 1) or -1 for any
      // other key, so the branch numbers must follow the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> alertId = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PodOpeningHoursAlert(
        alertId = alertId,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: PodOpeningHoursAlert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertId")
    nullableStringAdapter.toJson(writer, value_.alertId)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
