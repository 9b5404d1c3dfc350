/*
 * Reads and writes the push notification response as a JSON object with keys status, error and
 * data, handing each value to a nullable Moshi adapter that is obtained once per adapter instance.
 * fromJson records in a bitmask which keys appeared. When all three did, it calls the primary
 * constructor; otherwise it calls Kotlin's defaults constructor through reflection, so omitted
 * properties get their declared defaults. toJson always writes all three keys in the same order.
 */
package com.solrimex.layernetwork.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushNotificationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushNotificationResponse>() {
  /**
   * selectName yields the index in this list (0 status, 1 error, 2 data), which matches the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "data")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType), emptySet(), "error")

  private val nullablePushNotificationResponseDataAdapter: JsonAdapter<PushNotificationResponseData?> =
      moshi.adapter(PushNotificationResponseData::class.java, emptySet(), "data")

  /**
   * Holds the constructor after the first reflective lookup; it is volatile so other threads see
   * the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PushNotificationResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PushNotificationResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): PushNotificationResponse {
    var status: Boolean? = null
    var error: List<String?>? = null
    var data: PushNotificationResponseData? = null
    // Starts with all bits set, and each key read clears its bit (bit 0 status, bit 1 error, bit 2
    // data), even when the value is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          error = nullableListOfNullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullablePushNotificationResponseDataAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all three keys appeared; {"status":true} leaves mask 0xfffffffe, so error and
    // data take their defaults through the reflective call.
    if (mask == 0xfffffff8.toInt()) {
      return PushNotificationResponse(
          status = status,
          error = error,
          data = data
      )
    } else {
      val localConstructor: Constructor<PushNotificationResponse> = this.constructorRef ?:
          PushNotificationResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          List::class.java, PushNotificationResponseData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask mark the parameters to default, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          status,
          error,
          data,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PushNotificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableListOfNullableStringAdapter.toJson(writer, value_.error)
    writer.name("data")
    nullablePushNotificationResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
