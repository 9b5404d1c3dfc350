/*
 * Converts Links to and from a JSON object with one required self key, passing the nested value to
 * the Self adapter obtained from Moshi. Unknown keys are skipped while reading.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  private val options: JsonReader.Options = JsonReader.Options.of("self")

  private val selfAdapter: JsonAdapter<Self> = moshi.adapter<Self>(Self::class.java, emptySet(),
      "self")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }

  override fun fromJson(reader: JsonReader): Links {
    reader.beginObject()

    var _self: Self? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while a missing key is only caught after the loop; if self
        // appears twice, the last value wins.
        0 -> _self = selfAdapter.fromJson(reader) ?: throw Util.unexpectedNull("self", "self", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    val result = Links(
      self = _self ?: throw Util.missingProperty("self", "self", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Links?) {
    // A null input is rejected rather than written as JSON null; callers that need null output
    // wrap this adapter with nullSafe.
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()

    writer.name("self")
    selfAdapter.toJson(writer, value.self)

    writer.endObject()
  }
}
