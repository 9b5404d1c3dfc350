/*
 * Reads and writes IntercomResponse as a JSON object with one key, userHash, whose value is a
 * nullable string.
 */
package com.solrimex.layernetwork.intercom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntercomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IntercomResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userHash")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userHash")

  /**
   * 38 is the exact length of GeneratedJsonAdapter(IntercomResponse): 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("IntercomResponse").append(')') }

  override fun fromJson(reader: JsonReader): IntercomResponse {
    // Stays null when the object has no userHash key or its value is null.
    var userHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for userHash and -1 for any other name. Unknown names and their values
      // are skipped, and a repeated userHash keeps the last value.
      when (reader.selectName(options)) {
        0 -> userHash = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IntercomResponse(
        userHash = userHash
    )
  }

  override fun toJson(writer: JsonWriter, value_: IntercomResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userHash")
    nullableStringAdapter.toJson(writer, value_.userHash)
    writer.endObject()
  }
}
