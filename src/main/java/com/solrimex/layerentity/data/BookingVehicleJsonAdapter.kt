/*
 * Converts BookingVehicle to and from a JSON object with keys id, name, numberPlate, imageUrl and
 * capacity, delegating each value to a Moshi adapter obtained once in the constructor. fromJson
 * walks the object's keys and records in a bit mask which properties appeared. It then calls the
 * primary constructor if every key was present; otherwise it calls a reflective constructor that
 * takes the mask, so absent properties fall back to their defaults. toJson writes all five keys in
 * a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingVehicleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingVehicle>() {
  /**
   * Key order fixes the indexes selectName returns, so it must match the branch numbers and mask
   * bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "numberPlate",
      "imageUrl", "capacity")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "capacity")

  /**
   * Caches the reflective constructor. Concurrent first calls may each look it up, but they store
   * equivalent values.
   */
  @Volatile
  private var constructorRef: Constructor<BookingVehicle>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BookingVehicle").append(')') }

  override fun fromJson(reader: JsonReader): BookingVehicle {
    var id: Long? = 0L
    var name: String? = null
    var numberPlate: String? = null
    var imageUrl: String? = null
    var capacity: Int? = null
    // All bits start set, and each key read clears its bit, from id at 0x1 through capacity at
    // 0x10, so a set bit marks a property to default. With all five keys read, mask is 0xffffffe0.
    // With only id and name read, it is 0xfffffffc.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask = mask and (0x1).inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x2).inv()
        }
        2 -> {
          numberPlate = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x4).inv()
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x8).inv()
        }
        4 -> {
          capacity = nullableIntAdapter.fromJson(reader)
          mask = mask and (0x10).inv()
        }
      }
    }
    reader.endObject()
    // All properties present: call the primary constructor directly
    if (mask == 0xffffffe0.toInt()) {
      return BookingVehicle(
        id = id!!,
        name = name,
        numberPlate = numberPlate,
        imageUrl = imageUrl,
        capacity = capacity
      )
    }
    // Otherwise use the synthetic defaults constructor so missing properties get their defaults
    val localConstructor = this.constructorRef
        ?: BookingVehicle::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the marker parameter, and mask tells the constructor which arguments
    // to replace with defaults. A missing id therefore passes the 0L placeholder, which the
    // constructor ignores.
    return localConstructor.newInstance(
      id,
      name,
      numberPlate,
      imageUrl,
      capacity,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingVehicle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("numberPlate")
    nullableStringAdapter.toJson(writer, value.numberPlate)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("capacity")
    nullableIntAdapter.toJson(writer, value.capacity)
    writer.endObject()
  }
}
