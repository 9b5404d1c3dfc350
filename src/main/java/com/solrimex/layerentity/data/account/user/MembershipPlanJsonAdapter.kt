/*
 * Converts MembershipPlan to and from JSON objects using Moshi. fromJson walks the object's keys
 * and records in a bit mask which of the six known keys it saw. It then builds the plan through
 * the normal constructor, or, when keys were missing, through a defaults-aware constructor found
 * by reflection and cached in constructorRef. toJson always writes all six keys and hands null
 * fields to the nullable adapters.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipPlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipPlan>() {
    /**
     * The index of each name here selects the matching when branch in fromJson: planId is 0 and
     * addDriverLink is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("planId", "planName",
        "bookingFeeText", "membershipFeeText", "nextChargeDate", "addDriverLink")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "planId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "planName")

    /**
     * Looked up on the first call that needs it. A race between threads at worst repeats the
     * lookup, and the volatile write makes the found constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MembershipPlan>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("MembershipPlan").append(')')
        }

    override fun fromJson(reader: JsonReader): MembershipPlan {
        var planId: Int? = null
        var planName: String? = null
        var bookingFeeText: String? = null
        var membershipFeeText: String? = null
        var nextChargeDate: String? = null
        var addDriverLink: String? = null

        // All bits start set, and each key read clears its own bit, so a bit still set marks a
        // parameter that should take its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any key not in options. A repeated key simply overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    // planId
                    planId = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so planId stays null rather than
                    // taking its default of -1.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // planName
                    planName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // bookingFeeText
                    bookingFeeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // membershipFeeText
                    membershipFeeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // nextChargeDate
                    nextChargeDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // addDriverLink
                    addDriverLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 has every bit set except the low six, meaning all six keys appeared and no
        // defaults are needed.
        return if (mask0 == 0xffffffc0.toInt()) {
            MembershipPlan(planId, planName, bookingFeeText, membershipFeeText, nextChargeDate,
                addDriverLink)
        } else {
            // Example: JSON without addDriverLink leaves bit 0x20 set, so mask0 is 0xffffffe0 and
            // this constructor fills addDriverLink with its default. The trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<MembershipPlan> =
                this.constructorRef ?: MembershipPlan::class.java.getDeclaredConstructor(Int::class
                    .javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(planId, planName, bookingFeeText, membershipFeeText,
                nextChargeDate, addDriverLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MembershipPlan?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("planId")
        nullableIntAdapter.toJson(writer, value.planId)

        writer.name("planName")
        nullableStringAdapter.toJson(writer, value.planName)

        writer.name("bookingFeeText")
        nullableStringAdapter.toJson(writer, value.bookingFeeText)

        writer.name("membershipFeeText")
        nullableStringAdapter.toJson(writer, value.membershipFeeText)

        writer.name("nextChargeDate")
        nullableStringAdapter.toJson(writer, value.nextChargeDate)

        writer.name("addDriverLink")
        nullableStringAdapter.toJson(writer, value.addDriverLink)

        writer.endObject()
    }
}
