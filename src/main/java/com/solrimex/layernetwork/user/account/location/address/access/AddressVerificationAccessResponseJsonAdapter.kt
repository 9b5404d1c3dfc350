/*
 * Converts AddressVerificationAccessResponse to and from JSON with Moshi. Reading scans object
 * keys against a fixed option list, stores each matched string and clears that field's bit in a
 * mask. It skips unknown keys. After the object closes, the mask decides the constructor: the
 * plain one if every field was seen, or a reflective defaults constructor that is cached for later
 * calls. Writing always emits all three keys in the same order, including null values.
 */
package com.solrimex.layernetwork.user.account.location.address.access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AddressVerificationAccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddressVerificationAccessResponse>() {
  /**
   * The index order here is the order that the selectName branches below rely on: 0 is
   * accessTokens, 1 is messages and 2 is userMessages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessTokens", "messages",
      "userMessages")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessTokens")

  @Volatile
  private var constructorRef: Constructor<AddressVerificationAccessResponse>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AddressVerificationAccessResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddressVerificationAccessResponse {
    var accessTokens: String? = null
    var messages: String? = null
    var userMessages: String? = null
    // All bits start set, meaning "not read"; bits 0 to 2 are cleared as the three fields are
    // found.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for a key not in the list.
      when (reader.selectName(options)) {
        0 -> {
          accessTokens = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          messages = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          userMessages = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key and its whole value, nested or not, are consumed so the loop stays aligned on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all three keys are present, -1 with its low three bits cleared gives 0xfffffff8, so the
    // direct call is used. A key whose value is JSON null still counts as read.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AddressVerificationAccessResponse(
          accessTokens = accessTokens,
          messages = messages,
          userMessages = userMessages
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AddressVerificationAccessResponse> =
          this.constructorRef ?: AddressVerificationAccessResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments are the three values, the mask and a null marker; every bit still set tells
      // the constructor to use that parameter's default.
      localConstructor.newInstance(
          accessTokens,
          messages,
          userMessages,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AddressVerificationAccessResponse?) {
    // A null top-level value is rejected, not written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessTokens")
    nullableStringAdapter.toJson(writer, value.accessTokens)
    writer.name("messages")
    nullableStringAdapter.toJson(writer, value.messages)
    writer.name("userMessages")
    nullableStringAdapter.toJson(writer, value.userMessages)
    writer.endObject()
  }
}
