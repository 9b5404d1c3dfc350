/*
 * Converts PodPartner to and from a JSON object by matching its nine keys against a prebuilt
 * options table. It passes the id value to a nullable Int adapter and every other value to one
 * shared nullable String adapter. fromJson seeds each local with the same default the data class
 * declares, -1 for id and empty strings for the rest. A key that is absent from the input keeps
 * that default, while a key present with JSON null sets the field to null. toJson always writes
 * all nine keys, nulls included.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PodPartnerJsonAdapter(moshi: Moshi) : JsonAdapter<PodPartner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "externalLink",
      "address",
      "phoneNumber",
      "beneficiary",
      "signupLink",
      "customSignupText",
      "imageLink")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so id can be read and written as
   * null instead of being treated as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("PodPartner").append(')').toString()

  override fun fromJson(reader: JsonReader): PodPartner {
    reader.beginObject()
    var id: Int? = -1
    var name: String? = ""
    var externalLink: String? = ""
    var address: String? = ""
    var phoneNumber: String? = ""
    var beneficiary: String? = ""
    var signupLink: String? = ""
    var customSignupText: String? = ""
    var imageLink: String? = ""
    while (reader.hasNext()) {
      // Indexes 0 to 8 follow the key order passed to Options.of, so adding a field means adding
      // its key there and a branch here at the same position.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> externalLink = nullableStringAdapter.fromJson(reader)
        3 -> address = nullableStringAdapter.fromJson(reader)
        4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        5 -> beneficiary = nullableStringAdapter.fromJson(reader)
        6 -> signupLink = nullableStringAdapter.fromJson(reader)
        7 -> customSignupText = nullableStringAdapter.fromJson(reader)
        8 -> imageLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PodPartner(
        id = id,
        name = name,
        externalLink = externalLink,
        address = address,
        phoneNumber = phoneNumber,
        beneficiary = beneficiary,
        signupLink = signupLink,
        customSignupText = customSignupText,
        imageLink = imageLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: PodPartner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("externalLink")
    nullableStringAdapter.toJson(writer, value_.externalLink)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("beneficiary")
    nullableStringAdapter.toJson(writer, value_.beneficiary)
    writer.name("signupLink")
    nullableStringAdapter.toJson(writer, value_.signupLink)
    writer.name("customSignupText")
    nullableStringAdapter.toJson(writer, value_.customSignupText)
    writer.name("imageLink")
    nullableStringAdapter.toJson(writer, value_.imageLink)
    writer.endObject()
  }
}
