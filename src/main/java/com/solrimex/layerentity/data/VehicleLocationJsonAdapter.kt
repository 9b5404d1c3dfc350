/*
 * Converts VehicleLocation to and from JSON objects with Moshi. fromJson matches each key against
 * a fixed option list, hands the value to one of three nullable delegate adapters, and records in
 * a bit mask which keys appeared. toJson writes all ten keys in the same fixed order. The only
 * mutable state kept between calls is a reflective constructor, cached lazily and used only when
 * some keys were absent.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleLocation>() {
  /**
   * Order matters here: selectName returns the index into this list, and both the when branches in
   * fromJson and the mask bits (index n clears bit 1 shl n) depend on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleId", "classification",
      "currentBooking", "bookingDetails", "podInfo", "bookingConfirm", "addressText", "addressLink",
      "lat", "lon")

  /**
   * The last argument only labels errors, so this one boxed-Int adapter also serves
   * classification, just as the String and Double adapters below serve their sibling fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "vehicleId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentBooking")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<VehicleLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"VehicleLocation"})"

  override fun fromJson(reader: JsonReader): VehicleLocation {
    var vehicleId: Int? = null
    var classification: Int? = null
    var currentBooking: String? = null
    var bookingDetails: String? = null
    var podInfo: String? = null
    var bookingConfirm: String? = null
    var addressText: String? = null
    var addressLink: String? = null
    var lat: Double? = null
    var lon: Double? = null
    // All 32 bits start set; each key read clears its own bit, so after the loop any set bit in
    // 0..9 marks a property that never appeared in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A duplicate key overwrites the earlier value; a JSON null still clears the bit, so the
          // property ends up explicitly null rather than defaulted.
          vehicleId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          classification = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          currentBooking = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          bookingDetails = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          podInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          bookingConfirm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          addressText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          addressLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          lon = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are both consumed, so extra fields in the payload are
          // ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with bits 0..9 cleared, meaning all ten keys were present. For example,
    // JSON holding only lat and lon leaves mask0 = 0xfffffcff, which takes the reflective branch.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VehicleLocation(
          vehicleId = vehicleId,
          classification = classification,
          currentBooking = currentBooking,
          bookingDetails = bookingDetails,
          podInfo = podInfo,
          bookingConfirm = bookingConfirm,
          addressText = addressText,
          addressLink = addressLink,
          lat = lat,
          lon = lon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VehicleLocation> = this.constructorRef ?:
          VehicleLocation::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The synthetic constructor applies the default, null for every property here, wherever the
      // mask bit is still set and ignores the argument passed in that slot; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          vehicleId,
          classification,
          currentBooking,
          bookingDetails,
          podInfo,
          bookingConfirm,
          addressText,
          addressLink,
          lat,
          lon,
          // Default-argument mask and constructor marker for the synthetic constructor
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VehicleLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including nulls; whether null-valued keys actually appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("vehicleId")
    nullableIntAdapter.toJson(writer, value.vehicleId)
    writer.name("classification")
    nullableIntAdapter.toJson(writer, value.classification)
    writer.name("currentBooking")
    nullableStringAdapter.toJson(writer, value.currentBooking)
    writer.name("bookingDetails")
    nullableStringAdapter.toJson(writer, value.bookingDetails)
    writer.name("podInfo")
    nullableStringAdapter.toJson(writer, value.podInfo)
    writer.name("bookingConfirm")
    nullableStringAdapter.toJson(writer, value.bookingConfirm)
    writer.name("addressText")
    nullableStringAdapter.toJson(writer, value.addressText)
    writer.name("addressLink")
    nullableStringAdapter.toJson(writer, value.addressLink)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value.lon)
    writer.endObject()
  }
}
