/*
 * Reads and writes TimezoneResponse with Moshi. It delegates the one timeZones field to a list
 * adapter and tracks with a bitmask whether that field was read. It ignores any other keys. Once
 * the object closes, a complete read uses the normal constructor; otherwise a cached reflective
 * defaults constructor receives the mask.
 */
package com.solrimex.layernetwork.user.account.location.timezone

import com.solrimex.layerentity.data.account.user.TimeZones
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TimezoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimezoneResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeZones")

  /**
   * The adapter is requested for the parameterized type List<TimeZones>, so Moshi converts each
   * element with the TimeZones adapter.
   */
  private val nullableListOfTimeZonesAdapter: JsonAdapter<List<TimeZones>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeZones::class.java),
      emptySet(), "timeZones")

  @Volatile
  private var constructorRef: Constructor<TimezoneResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TimezoneResponse").append(')') }

  override fun fromJson(reader: JsonReader): TimezoneResponse {
    var timeZones: List<TimeZones>? = null
    // Only bit 0 is meaningful; it is cleared once timeZones is read, even if the value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timeZones = nullableListOfTimeZonesAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was read, -1 with bit 0 cleared is 0xfffffffe, so the direct constructor is
    // called.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TimezoneResponse(
          timeZones = timeZones
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TimezoneResponse> = this.constructorRef ?:
          TimezoneResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          timeZones,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TimezoneResponse?) {
    // Null input throws instead of producing JSON null; wrapping the adapter with nullSafe handles
    // null values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeZones")
    nullableListOfTimeZonesAdapter.toJson(writer, value.timeZones)
    writer.endObject()
  }
}
