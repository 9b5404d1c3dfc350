/*
 * Converts Drivers to and from JSON objects for Moshi. fromJson walks the object key by key and
 * reads each value with the adapter for its type. For each key it sees, it clears one bit of
 * mask0, and that mask then picks between the plain constructor and a cached reflective
 * constructor that fills in Kotlin defaults. toJson writes all nine keys back in a fixed order.
 * The type adapters are built once per instance, and the constructor is looked up on first need.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class DriversJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Drivers>() {
  /**
   * Position in this list is the index selectName returns, so it must match the when branches in
   * fromJson. A name that is not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driverName", "driverType",
      "public_id", "damageCoverId", "isAccountHolder", "isStandard", "isReduced", "isLearner",
      "isSelected")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "driverName")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "damageCoverId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAccountHolder")

  /**
   * Used for the four flags that are non-null in Drivers, so a JSON null for any of them is
   * rejected in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isStandard")

  /**
   * Filled by the first fromJson call that needs defaults and reused afterwards. It is volatile so
   * other threads see the stored reference, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Drivers>? = null

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(Drivers)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Drivers").append(')') }

  override fun fromJson(reader: JsonReader): Drivers {
    var driverName: String? = null
    var driverType: String? = null
    var public_id: String? = null
    var damageCoverId: Int? = null
    var isAccountHolder: Boolean? = null
    // These starting values are placeholders. If a key is absent its mask bit stays set and the
    // constructor default wins, so a missing isSelected ends up true, not false.
    var isStandard: Boolean? = false
    var isReduced: Boolean? = false
    var isLearner: Boolean? = false
    var isSelected: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          // driverName
          driverName = nullableStringAdapter.fromJson(reader)
          // Each mask clears this field's bit (bit 0 here, up to bit 8 for isSelected) and also
          // bit 31.
          mask0 = mask0 and 0x7ffffffe
        }
        1 -> {
          // driverType
          driverType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffd
        }
        2 -> {
          // public_id
          public_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffb
        }
        3 -> {
          // damageCoverId
          damageCoverId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffff7
        }
        4 -> {
          // isAccountHolder
          isAccountHolder = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffffef
        }
        // A JSON null here throws via Util.unexpectedNull instead of being stored; isReduced,
        // isLearner and isSelected behave the same way.
        5 -> {
          // isStandard
          isStandard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStandard",
              "isStandard", reader)
          mask0 = mask0 and 0x7fffffdf
        }
        6 -> {
          // isReduced
          isReduced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReduced",
              "isReduced", reader)
          mask0 = mask0 and 0x7fffffbf
        }
        7 -> {
          // isLearner
          isLearner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLearner",
              "isLearner", reader)
          mask0 = mask0 and 0x7fffff7f
        }
        8 -> {
          // isSelected
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask0 = mask0 and 0x7ffffeff
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key and its whole value, nested or not, are dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x7ffffe00 means bits 0 to 8 are all clear, so every key was seen. The !! calls cannot fail,
    // because each flag was set from a non-null read.
    if (mask0 == 0x7ffffe00) {
      @Suppress("UNCHECKED_CAST")
      return Drivers(
        driverName = driverName,
        driverType = driverType,
        public_id = public_id,
        damageCoverId = damageCoverId,
        isAccountHolder = isAccountHolder,
        isStandard = isStandard!!,
        isReduced = isReduced!!,
        isLearner = isLearner!!,
        isSelected = isSelected!!
      )
    } else {
      // The synthetic default-arguments constructor takes the mask as its extra Int, and each set
      // bit makes that parameter use its declared default. For example, if only driverName and
      // isStandard are present, the mask is 0x7fffffde, so damageCoverId becomes -1 and isSelected
      // becomes true. If no key is present, the mask stays -1 and every parameter is defaulted.
      val localConstructor: Constructor<Drivers> = this.constructorRef ?:
          Drivers::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        driverName,
        driverType,
        public_id,
        damageCoverId,
        isAccountHolder,
        isStandard,
        isReduced,
        isLearner,
        isSelected,
        mask0,
        null
      )
    }
  }

  /**
   * Callers must wrap the adapter with nullSafe to write null; this adapter throws instead.
   */
  override fun toJson(writer: JsonWriter, value_: Drivers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are always written, and null fields go to the nullable adapters as null.
    writer.beginObject()
    writer.name("driverName")
    nullableStringAdapter.toJson(writer, value_.driverName)
    writer.name("driverType")
    nullableStringAdapter.toJson(writer, value_.driverType)
    writer.name("public_id")
    nullableStringAdapter.toJson(writer, value_.public_id)
    writer.name("damageCoverId")
    nullableIntAdapter.toJson(writer, value_.damageCoverId)
    writer.name("isAccountHolder")
    nullableBooleanAdapter.toJson(writer, value_.isAccountHolder)
    writer.name("isStandard")
    booleanAdapter.toJson(writer, value_.isStandard)
    writer.name("isReduced")
    booleanAdapter.toJson(writer, value_.isReduced)
    writer.name("isLearner")
    booleanAdapter.toJson(writer, value_.isLearner)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
