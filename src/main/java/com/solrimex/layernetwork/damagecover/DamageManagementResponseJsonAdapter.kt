/*
 * Converts DamageManagementResponse to and from JSON. fromJson matches each key against a fixed
 * options table and clears a bit in a mask for every key it reads. It then calls the plain
 * constructor when all keys appeared; otherwise it calls the Kotlin defaults constructor, so
 * missing keys get their declared defaults. toJson writes all three keys on every call.
 */
package com.solrimex.layernetwork.damagecover

import com.solrimex.layerentity.data.DamageCover
import com.solrimex.layerentity.data.Insurance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DamageManagementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DamageManagementResponse>() {
  /**
   * The key order fixes the indexes that selectName returns: 0, 1 and 2 map to the three fields,
   * and -1 means an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DamageCoverOptions",
      "DriversDamageCover", "damageCoverSetting")

  private val nullableListOfInsuranceAdapter: JsonAdapter<List<Insurance>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Insurance::class.java), emptySet(),
      "damageCoverOptionsList")

  private val nullableListOfDamageCoverAdapter: JsonAdapter<List<DamageCover>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DamageCover::class.java),
      emptySet(), "driversDamageCoverList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "damageCoverSetting")

  /**
   * Caches the defaults-constructor lookup. It is volatile so a value set by one thread is visible
   * to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DamageManagementResponse>? = null

  override fun fromJson(reader: JsonReader): DamageManagementResponse {
    var damageCoverOptionsList: List<Insurance>? = null
    var driversDamageCoverList: List<DamageCover>? = null
    var damageCoverSetting: String? = null
    // Bits 0, 1 and 2 stay set for keys not yet seen. A key that is present with an explicit null
    // still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          damageCoverOptionsList = nullableListOfInsuranceAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          driversDamageCoverList = nullableListOfDamageCoverAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          damageCoverSetting = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, which means every key appeared. For example, if
    // only DamageCoverOptions is missing, mask0 is -7 and the reflective path fills that field
    // with an empty list.
    return if (mask0 == -8) {
      // All parameters have defaults values, invoke the constructor.
      DamageManagementResponse(
          damageCoverOptionsList,
          driversDamageCoverList,
          damageCoverSetting
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<DamageManagementResponse> = this.constructorRef ?:
          DamageManagementResponse::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 makes the constructor use that parameter's declared default instead
      // of the passed null. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          damageCoverOptionsList,
          driversDamageCoverList,
          damageCoverSetting,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DamageManagementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The written names match the options table, so the output reads back through fromJson.
    writer.name("DamageCoverOptions")
    nullableListOfInsuranceAdapter.toJson(writer, value_.damageCoverOptionsList)
    writer.name("DriversDamageCover")
    nullableListOfDamageCoverAdapter.toJson(writer, value_.driversDamageCoverList)
    writer.name("damageCoverSetting")
    nullableStringAdapter.toJson(writer, value_.damageCoverSetting)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DamageManagementResponse").append(')')
  }
}
