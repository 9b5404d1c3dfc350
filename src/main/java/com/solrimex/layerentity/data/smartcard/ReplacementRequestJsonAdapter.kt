/*
 * Converts ReplacementRequest to and from a JSON object keyed method and processStatus, with one
 * nullable String adapter shared by both fields. fromJson marks each key it reads in a bit mask,
 * so any missing key takes the data class default through a constructor found by reflection and
 * cached in constructorRef. toJson always writes both keys and rejects a null request.
 */
package com.solrimex.layerentity.data.smartcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplacementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReplacementRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("method",
      "processStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "method")

  @Volatile
  private var constructorRef: Constructor<ReplacementRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReplacementRequest").append(')') }

  override fun fromJson(reader: JsonReader): ReplacementRequest {
    var method: String? = null
    var processStatus: String? = null

    // Bit 0 tracks method and bit 1 tracks processStatus; a bit is cleared once its key is read,
    // so any bit still set asks for the default.
    var i = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          method = nullableStringAdapter.fromJson(reader)
          i = i and 0xfffffffe.toInt()
        }
        1 ->  {
          processStatus = nullableStringAdapter.fromJson(reader)
          i = i and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both keys gives 0xfffffffc, so the plain constructor runs; a key sent as JSON null
    // still counts as read and stays null, not empty.
    return if (i == 0xfffffffc.toInt()) {
      ReplacementRequest(
        method = method,
        processStatus = processStatus
      )
    } else {
      // Example: if only method is read, i is 0xfffffffe, so the defaults constructor receives
      // that mask and fills processStatus with an empty string.
      val localConstructor: Constructor<ReplacementRequest> = this.constructorRef ?:
          ReplacementRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          method,
          processStatus,
          i,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReplacementRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("processStatus")
    nullableStringAdapter.toJson(writer, value_.processStatus)
    writer.endObject()
  }
}
