/*
 * Converts a Member to and from a JSON object by hand through Moshi, with one shared delegate
 * adapter for each property type. fromJson reads names in any order into locals and records in a
 * bitmask which of the 22 known names appeared. It builds Member directly only when all of them
 * were seen; otherwise it calls the Kotlin default-argument constructor by reflection so that
 * omitted properties take their declared defaults. toJson writes the same 22 names in a fixed
 * order, so output from toJson reads back through fromJson.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Every delegate is fetched from the given Moshi once, at construction. Moshi has no built-in Date
 * adapter, so the instance must already have one registered, or building this adapter fails.
 */
internal class MemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Member>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * and the mask bits (bit n for index n) depend on this order; reordering or inserting a name
     * means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberId",
        "username",
        "memberFirstName",
        "memberLastName",
        "memberEmail",
        "memberMobile",
        "accountName",
        "planId",
        "insuranceId",
        "accountId",
        "paymentTypeNumber",
        "membershipStartDate",
        "membershipEndDate",
        "accountHolder",
        "smsConfirm",
        "makeTripCommentsMandatory",
        "preferredNotificationChannel",
        "planName",
        "planTypeId",
        "allowedDriversInPlan",
        "planTypeName",
        "abTests")

    /**
     * Each delegate serves every property of its type, not just the one named here; only the
     * non-null String delegate is bound to memberId, which must not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "memberId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "username")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "planId")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "membershipStartDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "accountHolder")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "abTests")

    /**
     * Filled lazily by the first fallback parse and reused afterwards; if two threads race, both
     * resolve the same constructor and either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<Member>? = null

    /**
     * 28 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Member").append(')')
    }

    /**
     * A key that appears twice keeps its last value, and its mask bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): Member {
        var memberId: String? = null
        var username: String? = null
        var memberFirstName: String? = null
        var memberLastName: String? = null
        var memberEmail: String? = null
        var memberMobile: String? = null
        var accountName: String? = null
        var planId: Int? = null
        var insuranceId: Int? = null
        var accountId: String? = null
        var paymentTypeNumber: String? = null
        var membershipStartDate: Date? = null
        var membershipEndDate: Date? = null
        var accountHolder: Boolean? = null
        var smsConfirm: Boolean? = null
        var makeTripCommentsMandatory: Boolean? = null
        var preferredNotificationChannel: String? = null
        var planName: String? = null
        var planTypeId: Int? = null
        var allowedDriversInPlan: Int? = null
        var planTypeName: String? = null
        var abTests: List<String>? = null
        // All 32 bits start set, and reading a known name clears its bit, so a set bit in
        // positions 0 to 21 marks a property absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options; that name and its whole value, nested or
            // not, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for memberId fails here, while a missing memberId only
                    // leaves its bit set and goes to the reflective path.
                    memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "memberId", "memberId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    memberFirstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    memberLastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    memberEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    memberMobile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    accountName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    planId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    insuranceId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    accountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    paymentTypeNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    membershipStartDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    membershipEndDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    accountHolder = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    smsConfirm = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    makeTripCommentsMandatory = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    preferredNotificationChannel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    planName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    planTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    allowedDriversInPlan = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    planTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    abTests = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
            }
        }
        reader.endObject()
        // With all 22 names present, bits 0 to 21 are cleared and the untouched high bits give
        // 0xffc00000. If only memberId and username arrive, mask0 is 0xfffffffc and the fallback
        // runs.
        if (mask0 == 0xffc00000.toInt()) {
            // All JSON fields were present
            return Member(
                memberId = memberId!!,
                username = username,
                firstName = memberFirstName,
                lastName = memberLastName,
                email = memberEmail,
                memberMobile = memberMobile,
                accountName = accountName,
                planId = planId,
                insuranceId = insuranceId,
                accountId = accountId,
                paymentTypeNumber = paymentTypeNumber,
                membershipStartDate = membershipStartDate,
                membershipEndDate = membershipEndDate,
                accountHolder = accountHolder,
                smsConfirm = smsConfirm,
                makeTripCommentsMandatory = makeTripCommentsMandatory,
                preferredNotificationChannel = preferredNotificationChannel,
                planName = planName,
                planTypeId = planTypeId,
                allowedDriversInPlan = allowedDriversInPlan,
                planTypeName = planTypeName,
                abTests = abTests
            )
        } else {
            // Reflection fallback to handle default values
            val localConstructor: Constructor<Member> = this.constructorRef ?:
            Member::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, String::class.java, Date::class.java, Date::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                List::class.java, Plan::class.java, Insurance::class.java, PaymentType::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup names the three extra Plan, Insurance and PaymentType parameters,
                // then an Int mask and the marker, which is the shape of the synthetic default
                // constructor Kotlin emits.
                this.constructorRef = it
            }
            // The three extra parameters are passed as null and their mask bits 22 to 24 are still
            // set, so the constructor uses their defaults. Every other set bit also makes it
            // ignore the passed value for that parameter and apply that parameter's default
            // instead.
            return localConstructor.newInstance(memberId, username, memberFirstName,
                memberLastName, memberEmail, memberMobile, accountName, planId, insuranceId,
                accountId, paymentTypeNumber, membershipStartDate, membershipEndDate,
                accountHolder, smsConfirm, makeTripCommentsMandatory, preferredNotificationChannel,
                planName, planTypeId, allowedDriversInPlan, planTypeName, abTests, null, null,
                null, mask0, null)
        }
    }

    /**
     * Writes only the 22 JSON-mapped properties, so any values held in the three extra constructor
     * parameters are not written. Whether null properties appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Member?) {
        // Null handling is left to a nullSafe wrapper, so this adapter always writes an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Property names differ from some JSON names (firstName goes out as memberFirstName),
        // matching the names fromJson selects.
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("memberFirstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("memberLastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("memberEmail")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("memberMobile")
        nullableStringAdapter.toJson(writer, value_.memberMobile)
        writer.name("accountName")
        nullableStringAdapter.toJson(writer, value_.accountName)
        writer.name("planId")
        nullableIntAdapter.toJson(writer, value_.planId)
        writer.name("insuranceId")
        nullableIntAdapter.toJson(writer, value_.insuranceId)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value_.accountId)
        writer.name("paymentTypeNumber")
        nullableStringAdapter.toJson(writer, value_.paymentTypeNumber)
        writer.name("membershipStartDate")
        nullableDateAdapter.toJson(writer, value_.membershipStartDate)
        writer.name("membershipEndDate")
        nullableDateAdapter.toJson(writer, value_.membershipEndDate)
        writer.name("accountHolder")
        nullableBooleanAdapter.toJson(writer, value_.accountHolder)
        writer.name("smsConfirm")
        nullableBooleanAdapter.toJson(writer, value_.smsConfirm)
        writer.name("makeTripCommentsMandatory")
        nullableBooleanAdapter.toJson(writer, value_.makeTripCommentsMandatory)
        writer.name("preferredNotificationChannel")
        nullableStringAdapter.toJson(writer, value_.preferredNotificationChannel)
        writer.name("planName")
        nullableStringAdapter.toJson(writer, value_.planName)
        writer.name("planTypeId")
        nullableIntAdapter.toJson(writer, value_.planTypeId)
        writer.name("allowedDriversInPlan")
        nullableIntAdapter.toJson(writer, value_.allowedDriversInPlan)
        writer.name("planTypeName")
        nullableStringAdapter.toJson(writer, value_.planTypeName)
        writer.name("abTests")
        nullableListOfNullableStringAdapter.toJson(writer, value_.abTests)
        writer.endObject()
    }
}
