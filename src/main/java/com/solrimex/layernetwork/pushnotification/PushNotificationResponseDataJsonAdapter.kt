/*
 * Converts PushNotificationResponseData to and from JSON with Moshi. fromJson matches each key
 * against options by index, reads its value with the shared Int or String adapter, and clears that
 * field's bit in mask0, while unknown keys are skipped. When every field was seen it calls the
 * constructor directly; otherwise it calls the defaults-aware constructor found by reflection,
 * passing mask0 so each still-set bit selects the declared default. toJson writes the six keys in
 * declaration order.
 */
package com.solrimex.layernetwork.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushNotificationResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationResponseData>() {

  /**
   * Key order fixes the indexes selectName returns, so it must match the when branches and the bit
   * each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notificationId",
      "driverId",
      "token",
      "platform",
      "createdDate",
      "updatedDate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "notificationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<PushNotificationResponseData>? = null

  override fun toString(): String = StringBuilder(50)
      .append("GeneratedJsonAdapter(").append("PushNotificationResponseData").append(')').toString()

  override fun fromJson(reader: JsonReader): PushNotificationResponseData? {
    reader.beginObject()
    var notificationId: Int? = null
    var driverId: Int? = null
    var token: String? = null
    var platform: String? = null
    var createdDate: String? = null
    var updatedDate: String? = null

    // Starts with all bits set and field i clears bit i; JSON with only notificationId and token
    // gives 0xfffffffa, leaving bits 1, 3, 4 and 5 set, so driverId becomes -1 and platform,
    // createdDate and updatedDate become "".
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still clears the bit, so the field ends up null rather than -1.
          notificationId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          driverId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          platform = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          createdDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          updatedDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fields present: call the constructor directly; otherwise let the defaults constructor fill the gaps.
    if (mask0 == 0xffffffc0.toInt()) {
      return PushNotificationResponseData(
          notificationId = notificationId,
          driverId = driverId,
          token = token,
          platform = platform,
          createdDate = createdDate,
          updatedDate = updatedDate
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructor = constructorRef
      if (constructor == null) {
        constructor =
            PushNotificationResponseData::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                java.lang.Integer::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // The last two arguments are the mask of fields still missing and a null for the marker
      // parameter.
      return constructor.newInstance(notificationId, driverId, token, platform, createdDate,
          updatedDate, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PushNotificationResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationId")
    nullableIntAdapter.toJson(writer, value_.notificationId)
    writer.name("driverId")
    nullableIntAdapter.toJson(writer, value_.driverId)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("createdDate")
    nullableStringAdapter.toJson(writer, value_.createdDate)
    writer.name("updatedDate")
    nullableStringAdapter.toJson(writer, value_.updatedDate)
    writer.endObject()
  }
}
