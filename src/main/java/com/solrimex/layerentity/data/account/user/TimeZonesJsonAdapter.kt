/*
 * Converts TimeZones to and from JSON objects keyed id, city, timezone, hours and dst, passing
 * each value to an adapter taken from the given Moshi. fromJson records which keys appeared in a
 * bitmask. When all five were seen it calls the public constructor; otherwise it uses a reflective
 * constructor that takes the mask, so absent properties keep their declared defaults. toJson
 * writes the properties in a fixed order and rejects a null value.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeZonesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeZones>() {
  /**
   * Key order here fixes the indexes selectName returns, which the when branches in fromJson rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "city", "timezone", "hours",
      "dst")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "hours")

  /**
   * The reflective constructor is looked up the first time an object lacks a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<TimeZones>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TimeZones").append(')') }

  override fun fromJson(reader: JsonReader): TimeZones {
    var id: Int? = null
    var city: String? = null
    var timezone: String? = null
    var hours: Double? = null
    var dst: Int? = null
    // Each set bit marks a property that was not present in the JSON
    var mask = -1

        reader.beginObject()

      while (reader.hasNext()) {
          // A key that appears twice overwrites the earlier value. An explicit JSON null still
          // clears its bit, so that property becomes null instead of taking its default.
          when (reader.selectName(options)) {
              0 -> {
                  id = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0x1.inv() }
              1 -> {
                  city = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0x2.inv() }
              2 -> {
                  timezone = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0x4.inv() }
              3 -> {
                  hours = nullableDoubleAdapter.fromJson(reader)
                  mask = mask and 0x8.inv() }
              4 -> {
                  dst = nullableIntAdapter.fromJson(reader)
                  mask = mask and 0x10.inv() }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
          reader.endObject()

    // Clearing bits 0 to 4 of -1 leaves -32, so this branch runs only when all five keys were
    // read; a missing hours leaves bit 3 set and the mask at -24.
    if (mask == -32) {
          return TimeZones(
              id = id,
              city = city,
              timezone = timezone,
              hours = hours,
              dst = dst) }

    // Missing properties fall back to their defaults via the synthetic constructor
    val localConstructor: Constructor<TimeZones> = this.constructorRef ?: TimeZones::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, String::class.java, String::class.java, Double::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }

    // The mask tells the constructor which parameters to replace with defaults, and the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
      id,
      city,
      timezone,
      hours,
      dst,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimeZones?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
      writer.name("hours")
    nullableDoubleAdapter.toJson(writer, value_.hours)
      writer.name("dst")
    nullableIntAdapter.toJson(writer, value_.dst)
    writer.endObject() }
}
