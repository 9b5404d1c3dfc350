/*
 * Converts MembershipHistory to and from JSON objects with eleven named keys, in the
 * generated-adapter style Moshi uses. toJson always writes every key, null values included.
 * fromJson matches keys by index through a prebuilt options table and records in a bitmask which
 * fields arrived. When every field arrived it calls the constructor directly; otherwise it calls
 * the Kotlin default-arguments constructor through reflection, so missing keys take the class
 * defaults.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipHistoryJsonAdapter: JsonAdapter<MembershipHistory> {
  @Volatile
  private var constructorRef: Constructor<MembershipHistory>? = null
  /**
   * The position of each name in this table is the index selectName returns, so the cases in
   * fromJson and the mask bits (bit n for index n) depend on this order.
   */
  private val options: JsonReader.Options
  /**
   * One instance serves all four Int fields, and the string and double adapters are likewise
   * shared by their fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?>
  private val nullableStringAdapter: JsonAdapter<String?>
  private val nullableDoubleAdapter: JsonAdapter<Double?>

  constructor(moshi: Moshi) {
    this.options = JsonReader.Options.of(
        "planId",
        "planName",
        "membershipFee",
        "membershipFeeText",
        "hourlyRate",
        "dailyRate",
        "usageFeeText",
        "contractLength",
        "contractLengthText",
        "actionType",
        "date"
    )
    this.nullableIntAdapter = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "planId"
    )
    this.nullableStringAdapter = moshi.adapter(
      String::class.java,
      emptySet(),
      "planName"
    )
    this.nullableDoubleAdapter = moshi.adapter(
      Double::class.javaObjectType,
      emptySet(),
      "hourlyRate"
    )
  }

  /**
   * A null object is rejected rather than written as JSON null; null field values inside a
   * non-null object are written through the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value: MembershipHistory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("planId")
    this.nullableIntAdapter.toJson(writer, value.planId)
    writer.name("planName")
    this.nullableStringAdapter.toJson(writer, value.planName)
    writer.name("membershipFee")
    this.nullableIntAdapter.toJson(writer, value.membershipFee)
    writer.name("membershipFeeText")
    this.nullableStringAdapter.toJson(writer, value.membershipFeeText)
    writer.name("hourlyRate")
    this.nullableDoubleAdapter.toJson(writer, value.hourlyRate)
    writer.name("dailyRate")
    this.nullableIntAdapter.toJson(writer, value.dailyRate)
    writer.name("usageFeeText")
    this.nullableStringAdapter.toJson(writer, value.usageFeeText)
    writer.name("contractLength")
    this.nullableIntAdapter.toJson(writer, value.contractLength)
    writer.name("contractLengthText")
    this.nullableStringAdapter.toJson(writer, value.contractLengthText)
    writer.name("actionType")
    this.nullableStringAdapter.toJson(writer, value.actionType)
    writer.name("date")
    this.nullableStringAdapter.toJson(writer, value.date)
    writer.endObject()
  }

  /**
   * Fields start as null and are overwritten only by keys found in the object; a key that appears
   * twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MembershipHistory {
    var constructorRef = constructorRef
    reader.beginObject()
    // A set bit means the parameter was absent and its default value is used.
    var mask = -1
    var planId: Int? = null
    var planName: String? = null
    var membershipFee: Int? = null
    var membershipFeeText: String? = null
    var hourlyRate: Double? = null
    var dailyRate: Int? = null
    var usageFeeText: String? = null
    var contractLength: Int? = null
    var contractLengthText: String? = null
    var actionType: String? = null
    var date: String? = null
    while (reader.hasNext()) {
      // selectName yields the index of a known key, or -1 for any other key, which is skipped
      // together with its value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          planId = this.nullableIntAdapter.fromJson(reader)
          // Clearing bit 0 marks planId as supplied; an explicit JSON null still clears the bit,
          // so the field becomes null instead of -1.
          mask = mask and 0x01.inv()
          continue
        }
        1 -> {
          planName = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x02.inv()
          continue
        }
        2 -> {
          membershipFee = this.nullableIntAdapter.fromJson(reader)
          mask = mask and 0x04.inv()
          continue
        }
        3 -> {
          membershipFeeText = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x08.inv()
          continue
        }
        4 -> {
          hourlyRate = this.nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
          continue
        }
        5 -> {
          dailyRate = this.nullableIntAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
          continue
        }
        6 -> {
          usageFeeText = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
          continue
        }
        7 -> {
          contractLength = this.nullableIntAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
          continue
        }
        8 -> {
          contractLengthText = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
          continue
        }
        9 -> {
          actionType = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
          continue
        }
        10 -> {
          date = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
          continue
        }
      }
    }
    reader.endObject()
    // This value has bits 0 to 10 cleared, which happens only when all eleven keys were present;
    // if only "date" was missing, bit 10 (0x400) stays set and mask is 0xfffffc00, so control
    // falls through to the reflective path.
    if (mask == 0xfffff800.toInt()) {
      // All parameters were read, so use the primary constructor directly.
      return MembershipHistory(
        planId = planId,
        planName = planName,
        membershipFee = membershipFee,
        membershipFeeText = membershipFeeText,
        hourlyRate = hourlyRate,
        dailyRate = dailyRate,
        usageFeeText = usageFeeText,
        contractLength = contractLength,
        contractLengthText = contractLengthText,
        actionType = actionType,
        date = date
      )
    }
    // Lazily capture the constructor when it's first needed.
    if (constructorRef == null) {
      // The parameter list is the eleven field types, then an int bitmask, then the
      // default-constructor marker, which is the signature Kotlin generates for constructors with
      // default arguments.
      constructorRef = MembershipHistory::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, Double::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // In the default-arguments constructor, each set bit in mask makes it ignore the passed value
    // and use the declared default, so a missing date becomes "" while the fields that were read
    // keep their values; the trailing null fills the marker parameter.
    val `result`: MembershipHistory = constructorRef.newInstance(planId,
        planName,
        membershipFee,
        membershipFeeText,
        hourlyRate,
        dailyRate,
        usageFeeText,
        contractLength,
        contractLengthText,
        actionType,
        date, mask, null)
    return result
  }

  override fun toString(): String {
    // The capacity of 39 matches the length of the built string,
    // "GeneratedJsonAdapter(MembershipHistory)".
    return buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("MembershipHistory").append(')')
      }
  }
}
