/*
 * Converts UpgradeDetails to and from a JSON object keyed by its eight property names. fromJson
 * accepts the names in any order and skips unknown ones. It records in a bitmask which properties
 * appeared. If all eight appeared it calls the normal constructor; otherwise it calls Kotlin's
 * default-argument constructor, which puts "" in the missing ones. toJson always writes all eight
 * names and emits JSON null for null values.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpgradeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<UpgradeDetails>() {
  /**
   * selectName returns the index in this list. That index picks the when branch and the mask bit,
   * which is 1 shl index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newPlanId", "newPlanName",
      "newTermLengthText", "creditForExistingPlanText", "newPlanRecurringChargeText",
      "oldPlanDowngradeFee", "totalCost", "creditApplied")

  /**
   * This one adapter serves all eight String? properties. "newPlanId" is just the property name
   * passed to moshi.adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "newPlanId")

  @Volatile
  private var constructorRef: Constructor<UpgradeDetails>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UpgradeDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): UpgradeDetails {
    // Starts with every bit set, and reading a property clears its bit. Example: JSON with only
    // newPlanId and totalCost clears bits 1 and 64, which leaves 0xFFFFFFBE.
    var mask = -1
    var newPlanId: String? = null
    var newPlanName: String? = null
    var newTermLengthText: String? = null
    var creditForExistingPlanText: String? = null
    var newPlanRecurringChargeText: String? = null
    var oldPlanDowngradeFee: String? = null
    var totalCost: String? = null
    var creditApplied: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // "".
          newPlanId = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          newPlanName = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          newTermLengthText = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          creditForExistingPlanText = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          newPlanRecurringChargeText = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          oldPlanDowngradeFee = nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          totalCost = nullableStringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          creditApplied = nullableStringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // -1 means the name is not in options, so both the name and its value are dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared, so every property was present and no
    // defaults are needed.
    return if (mask == 0xffffff00.toInt()) {
      UpgradeDetails(
          newPlanId = newPlanId,
          newPlanName = newPlanName,
          newTermLengthText = newTermLengthText,
          creditForExistingPlanText = creditForExistingPlanText,
          newPlanRecurringChargeText = newPlanRecurringChargeText,
          oldPlanDowngradeFee = oldPlanDowngradeFee,
          totalCost = totalCost,
          creditApplied = creditApplied
      )
    } else {
      // This constructor takes the eight values plus the mask and a marker. Each set bit tells it
      // to use "" for that parameter in place of the passed null.
      val localConstructorRef = this.constructorRef ?:
              UpgradeDetails::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter. With mask 0xFFFFFFBE, every property except
      // newPlanId and totalCost gets "".
      localConstructorRef.newInstance(
          newPlanId,
          newPlanName,
          newTermLengthText,
          creditForExistingPlanText,
          newPlanRecurringChargeText,
          oldPlanDowngradeFee,
          totalCost,
          creditApplied,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UpgradeDetails?) {
    if (value == null) {
      // This adapter writes only non-null values. Wrapping it with nullSafe() writes JSON null for
      // a null UpgradeDetails.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newPlanId")
    nullableStringAdapter.toJson(writer, value.newPlanId)
    writer.name("newPlanName")
    nullableStringAdapter.toJson(writer, value.newPlanName)
    writer.name("newTermLengthText")
    nullableStringAdapter.toJson(writer, value.newTermLengthText)
    writer.name("creditForExistingPlanText")
    nullableStringAdapter.toJson(writer, value.creditForExistingPlanText)
    writer.name("newPlanRecurringChargeText")
    nullableStringAdapter.toJson(writer, value.newPlanRecurringChargeText)
    writer.name("oldPlanDowngradeFee")
    nullableStringAdapter.toJson(writer, value.oldPlanDowngradeFee)
    writer.name("totalCost")
    nullableStringAdapter.toJson(writer, value.totalCost)
    writer.name("creditApplied")
    nullableStringAdapter.toJson(writer, value.creditApplied)
    writer.endObject()
  }
}
