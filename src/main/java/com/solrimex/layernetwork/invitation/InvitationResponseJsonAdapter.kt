package com.solrimex.layernetwork.invitation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvitationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("singUpLink", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "singUpLink")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InvitationResponse").append(')') }

  override fun fromJson(reader: JsonReader): InvitationResponse {
    var singUpLink: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> singUpLink = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvitationResponse(
        singUpLink = singUpLink,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvitationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("singUpLink")
    nullableStringAdapter.toJson(writer, value_.singUpLink)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
