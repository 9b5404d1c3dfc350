/*
 * Converts Self to and from a JSON object whose only key is href, reading and writing the string
 * through Moshi's String adapter. Other keys are skipped while reading.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelfJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Self>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "href")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Self").append(')') }

  override fun fromJson(reader: JsonReader): Self {
    reader.beginObject()

    var _href: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null href is rejected at once, whereas an absent href is reported only after the
        // object ends, by the missingProperty check below.
        0 -> _href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    val result = Self(
      href = _href ?: throw Util.missingProperty("href", "href", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Self?) {
    // Writing always emits the href key with a non-null string, so output read back by fromJson
    // passes both checks.
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()

    writer.name("href")
    stringAdapter.toJson(writer, value.href)

    writer.endObject()
  }
}
