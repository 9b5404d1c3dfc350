/*
 * Reads and writes AccountPlanResponse JSON through Moshi. fromJson matches each key against the
 * options table and hands its value to a nullable Boolean, Int or String adapter. It records which
 * keys appeared in a bitmask, then builds the object with the plain constructor when all three
 * appeared, or with the synthetic defaults constructor otherwise. toJson writes all three names in
 * a fixed order.
 */
package com.solrimex.layernetwork.user.account.plans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AccountPlanResponse].
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class AccountPlanResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountPlanResponse>() {

  /**
   * The order here fixes what selectName returns: 0 for result, 1 for code, 2 for message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "result",
      "code",
      "message"
  )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "result"
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "code"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "message"
  )

  /**
   * The reflective lookup of the defaults constructor is cached here after first use; a race
   * between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AccountPlanResponse>? = null

  override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter").append('(').append("AccountPlanResponse").append(')').toString()

  override fun fromJson(reader: JsonReader): AccountPlanResponse {
    var result: Boolean? = null
    var code: Int? = null
    var message: String? = null
    // All bits start set, and reading a field clears its bit, so a bit still set means the key was
    // absent; an explicit JSON null still clears it.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the response
          // do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("LocalVariableName")
    return if (mask == 0xfffffff8.toInt()) {
      @Suppress(
          "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
          "USELESS_CAST"
      )
      AccountPlanResponse(
          result, 
          code, 
          message
      )
    } else {
      // Some fields were absent: use the synthetic defaults constructor with the presence mask
      @Suppress("USELESS_ELVIS", "UNNECESSARY_NOT_NULL_ASSERTION")
      (constructorRef ?: AccountPlanResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
          result, 
          code, 
          message, 
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountPlanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("result")
    nullableBooleanAdapter.toJson(writer, value_.result)

    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.endObject()
  }


}
