/*
 * Reads and writes DamageCover as a JSON object with the keys driverId and damageCoverId, both
 * nullable ints. fromJson records in a bit mask which keys it has seen. Keys that never appear
 * fall back to the class's -1 defaults instead of null. toJson writes both keys every time.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DamageCoverJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DamageCover>() {
  private val options: JsonReader.Options = JsonReader.Options.of("driverId", "damageCoverId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "driverId")

  /**
   * The constructor is cached on first use so that later reads skip the reflective lookup.
   * Volatile makes the cached reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<DamageCover>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(DamageCover)"
  }

  override fun fromJson(reader: JsonReader): DamageCover {
    var driverId: Int? = null
    var damageCoverId: Int? = null
    // All bits set means every field is still missing. Bit 0 stands for driverId and bit 1 for
    // damageCoverId, and reading a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          driverId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          damageCoverId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals ~3 only when both keys were read. In that case the plain constructor takes the
    // values directly, JSON nulls included.
    if (mask0 == 0xfffffffc.toInt()) {
      return DamageCover(
          driverId = driverId,
          damageCoverId = damageCoverId
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
      // Kotlin's default-argument constructor takes the two values, the mask and a marker. Any bit
      // still set makes that parameter use its declared default.
      val localConstructorFinal = localConstructor ?:
          DamageCover::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) 
          .also { this.constructorRef = it }
      // For example, if only driverId is present, the mask is 0xfffffffe, so damageCoverId becomes
      // -1 while driverId keeps the value that was read.
      return localConstructorFinal.newInstance(
          driverId,
          damageCoverId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DamageCover?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverId")
    nullableIntAdapter.toJson(writer, value_.driverId)
    writer.name("damageCoverId")
    nullableIntAdapter.toJson(writer, value_.damageCoverId)
    writer.endObject()
  }
}
