/*
 * Converts Insurance to and from a JSON object with twenty keys, mostly nullable charges, excess
 * amounts and text fields. fromJson reads keys in any order, skips unknown ones and clears one
 * mask bit per key read. Only id and excess reject a JSON null. When every key was read, the plain
 * constructor is used; otherwise a reflective default-filling constructor is looked up once,
 * cached in constructorRef and given the mask. toJson writes all twenty keys in the same fixed
 * order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceJsonAdapter(moshi: Moshi) : JsonAdapter<Insurance>() {
  /**
   * The index selectName returns is the position in this list, 0 for id through 19 for
   * standardAccessDesc, and it must match both the when branches and the mask bit each branch
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "hourlyCharge", "hourlyChargeMBM", "hourlyChargeP2P", "dailyCharge", "dailyChargeMBM", "dailyChargeP2P", "minimumCharge", "minimumChargeMBM", "minimumChargeP2P", "excess", "excessUnder21", "excessUnder25", "liabilityAmount", "excessType", "currentPlan", "deleted", "premiumAccessDesc", "standardAccessDesc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Each adapter is shared by every field of its type: this one also reads excessType,
   * premiumAccessDesc and standardAccessDesc.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableDoubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "hourlyCharge")

  /**
   * The primitive Double adapter serves only excess, the one Double that may not be null; the
   * others use the boxed type.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "excess")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "currentPlan")

  @Volatile
  private var constructorRef: Constructor<Insurance>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Insurance").append(')')
  }

  override fun fromJson(reader: JsonReader): Insurance {
    var id: Int? = 0
    var description: String? = null
    var hourlyCharge: Double? = null
    var hourlyChargeMBM: Double? = null
    var hourlyChargeP2P: Double? = null
    var dailyCharge: Double? = null
    var dailyChargeMBM: Double? = null
    var dailyChargeP2P: Double? = null
    var minimumCharge: Double? = null
    var minimumChargeMBM: Double? = null
    var minimumChargeP2P: Double? = null
    var excess: Double? = 0.0
    var excessUnder21: Double? = null
    var excessUnder25: Double? = null
    var liabilityAmount: Double? = null
    var excessType: String? = null
    var currentPlan: Boolean? = null
    var deleted: Boolean? = null
    var premiumAccessDesc: String? = null
    var standardAccessDesc: String? = null
    // Bit n stands for the key at index n of options. Reading only id and excess clears bits 0 and
    // 11, leaving 0xfffff7fe, so the other eighteen parameters take their defaults.
    var mask = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // For nullable fields a JSON null still clears the bit, so an explicit null replaces the
          // default rather than leaving it in place.
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          hourlyCharge = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          hourlyChargeMBM = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          hourlyChargeP2P = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          dailyCharge = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          dailyChargeMBM = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          dailyChargeP2P = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          minimumCharge = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          minimumChargeMBM = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          minimumChargeP2P = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          // A null excess throws; an absent excess leaves bit 11 set, and the placeholder 0.0 is
          // replaced by the constructor default.
          excess = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excess", "excess",
              reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          excessUnder21 = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          excessUnder25 = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          liabilityAmount = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          excessType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          currentPlan = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
          premiumAccessDesc = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
          standardAccessDesc = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All twenty low bits are cleared only when every key was read, leaving 0xfff00000.
    if (mask == 0xfff00000.toInt()) {
      // All parameters present, so construct directly.
      @Suppress("UNCHECKED_CAST")
      return Insurance(
          id = id as Int,
          description = description,
          hourlyCharge = hourlyCharge,
          hourlyChargeMBM = hourlyChargeMBM,
          hourlyChargeP2P = hourlyChargeP2P,
          dailyCharge = dailyCharge,
          dailyChargeMBM = dailyChargeMBM,
          dailyChargeP2P = dailyChargeP2P,
          minimumCharge = minimumCharge,
          minimumChargeMBM = minimumChargeMBM,
          minimumChargeP2P = minimumChargeP2P,
          excess = excess as Double,
          excessUnder21 = excessUnder21,
          excessUnder25 = excessUnder25,
          liabilityAmount = liabilityAmount,
          excessType = excessType,
          currentPlan = currentPlan,
          deleted = deleted,
          premiumAccessDesc = premiumAccessDesc,
          standardAccessDesc = standardAccessDesc
      )
    } else {
      // The parameter types must follow Insurance's constructor order exactly, primitive int for
      // id and primitive double for excess, then the int mask and the marker; any mismatch makes
      // the lookup fail.
      val localConstructor: Constructor<Insurance> = this.constructorRef ?:
          Insurance::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaPrimitiveType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Arguments go in constructor order; id and excess are unboxed into primitive slots, which
      // is why they start at 0 and 0.0 instead of null.
      return localConstructor.newInstance(
          id,
          description,
          hourlyCharge,
          hourlyChargeMBM,
          hourlyChargeP2P,
          dailyCharge,
          dailyChargeMBM,
          dailyChargeP2P,
          minimumCharge,
          minimumChargeMBM,
          minimumChargeP2P,
          excess,
          excessUnder21,
          excessUnder25,
          liabilityAmount,
          excessType,
          currentPlan,
          deleted,
          premiumAccessDesc,
          standardAccessDesc,
          mask,
          null
      )
    }
  }

  /**
   * A null Insurance is rejected; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Insurance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("description")
    // Null fields go through the nullable adapters; whether the name and null are written or
    // dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("hourlyCharge")
    nullableDoubleAdapter.toJson(writer, value_.hourlyCharge)
    writer.name("hourlyChargeMBM")
    nullableDoubleAdapter.toJson(writer, value_.hourlyChargeMBM)
    writer.name("hourlyChargeP2P")
    nullableDoubleAdapter.toJson(writer, value_.hourlyChargeP2P)
    writer.name("dailyCharge")
    nullableDoubleAdapter.toJson(writer, value_.dailyCharge)
    writer.name("dailyChargeMBM")
    nullableDoubleAdapter.toJson(writer, value_.dailyChargeMBM)
    writer.name("dailyChargeP2P")
    nullableDoubleAdapter.toJson(writer, value_.dailyChargeP2P)
    writer.name("minimumCharge")
    nullableDoubleAdapter.toJson(writer, value_.minimumCharge)
    writer.name("minimumChargeMBM")
    nullableDoubleAdapter.toJson(writer, value_.minimumChargeMBM)
    writer.name("minimumChargeP2P")
    nullableDoubleAdapter.toJson(writer, value_.minimumChargeP2P)
    writer.name("excess")
    doubleAdapter.toJson(writer, value_.excess)
    writer.name("excessUnder21")
    nullableDoubleAdapter.toJson(writer, value_.excessUnder21)
    writer.name("excessUnder25")
    nullableDoubleAdapter.toJson(writer, value_.excessUnder25)
    writer.name("liabilityAmount")
    nullableDoubleAdapter.toJson(writer, value_.liabilityAmount)
    writer.name("excessType")
    nullableStringAdapter.toJson(writer, value_.excessType)
    writer.name("currentPlan")
    nullableBooleanAdapter.toJson(writer, value_.currentPlan)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("premiumAccessDesc")
    nullableStringAdapter.toJson(writer, value_.premiumAccessDesc)
    writer.name("standardAccessDesc")
    nullableStringAdapter.toJson(writer, value_.standardAccessDesc)
    writer.endObject()
  }
}
