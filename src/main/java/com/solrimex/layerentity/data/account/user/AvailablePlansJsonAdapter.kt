/*
 * Converts AvailablePlans to and from a JSON object of thirteen keys: an id, names, fees, rates
 * and counts, plus a nested UpgradeDetails object. Each value goes through one of four shared
 * adapters chosen by type: Int, String, Double or UpgradeDetails. The nested object is handled
 * entirely by Moshi's adapter for that class. Reading clears one bit per key seen. A complete
 * object uses the plain constructor, and any missing key sends it through the cached reflective
 * constructor that applies defaults for the set bits. Writing emits the same thirteen keys in
 * option order.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailablePlansJsonAdapter(moshi: Moshi) : JsonAdapter<AvailablePlans>() {
    /**
     * A key's position in this list is its selectName index, its when branch and its mask bit. The
     * thirteen keys use bits 0 to 12 of the 32 bits in one Int.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "paymentType",
            "applicationFee", "deposit", "hourRate", "dayRate", "kmRate", "dayFreeKm", "chargingInterval",
            "recurringFee", "noDrivers", "upgradeDetails")

    /**
     * Shared by id, chargingInterval and noDrivers, and boxed so that null survives.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * One Double adapter serves all seven fractional fields, from applicationFee to recurringFee.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "applicationFee")

    /**
     * A JSON null yields null here, and the object's contents are parsed by the UpgradeDetails
     * adapter that Moshi supplies.
     */
    private val nullableUpgradeDetailsAdapter: JsonAdapter<UpgradeDetails?> =
            moshi.adapter(UpgradeDetails::class.java, emptySet(), "upgradeDetails")

    /**
     * Holds the defaults constructor after the first incomplete object, so reflection runs once
     * per adapter unless two threads race.
     */
    @Volatile
    private var constructorRef: Constructor<AvailablePlans>? = null

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(AvailablePlans)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AvailablePlans").append(')')
    }

    override fun fromJson(reader: JsonReader): AvailablePlans {
        var id: Int? = null
        var name: String? = null
        var paymentType: String? = null
        var applicationFee: Double? = null
        var deposit: Double? = null
        var hourRate: Double? = null
        var dayRate: Double? = null
        var kmRate: Double? = null
        var dayFreeKm: Double? = null
        var chargingInterval: Int? = null
        var recurringFee: Double? = null
        var noDrivers: Int? = null
        var upgradeDetails: UpgradeDetails? = null
        // Starts with every bit set. Each branch clears its own bit, including on an explicit JSON
        // null, so a null value is not swapped for a default.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value. Keys outside the options list are skipped
        // in full, nested values included.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    paymentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    applicationFee = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    deposit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    hourRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    dayRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    kmRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    dayFreeKm = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    chargingInterval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    recurringFee = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    noDrivers = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    upgradeDetails = nullableUpgradeDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 shl 13 is -8192, meaning bits 0 to 12 are all clear. Example: a plan lacking only
        // upgradeDetails leaves bit 12 set, giving a mask of -4096, so the reflective path runs.
        if (mask0 == (0.inv() shl 13)) {
            @Suppress("UNCHECKED_CAST")
            return AvailablePlans(id, name, paymentType, applicationFee, deposit, hourRate, dayRate, kmRate,
                    dayFreeKm, chargingInterval, recurringFee, noDrivers, upgradeDetails)
        } else {
            // The parameter types must match the constructor exactly: boxed Int and Double for the
            // nullable numbers, then a primitive int for the mask and the marker class.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor = this.constructorRef ?:
                AvailablePlans::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, Int::class.javaObjectType,
                        Double::class.javaObjectType, Int::class.javaObjectType,
                        UpgradeDetails::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The values are passed in declaration order, followed by the mask and then null for
            // the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                paymentType,
                applicationFee,
                deposit,
                hourRate,
                dayRate,
                kmRate,
                dayFreeKm,
                chargingInterval,
                recurringFee,
                noDrivers,
                upgradeDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AvailablePlans?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in option order. Null values still reach the writer, whose null setting
        // decides whether the key appears.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value.paymentType)

        writer.name("applicationFee")
        nullableDoubleAdapter.toJson(writer, value.applicationFee)

        writer.name("deposit")
        nullableDoubleAdapter.toJson(writer, value.deposit)

        writer.name("hourRate")
        nullableDoubleAdapter.toJson(writer, value.hourRate)

        writer.name("dayRate")
        nullableDoubleAdapter.toJson(writer, value.dayRate)

        writer.name("kmRate")
        nullableDoubleAdapter.toJson(writer, value.kmRate)

        writer.name("dayFreeKm")
        nullableDoubleAdapter.toJson(writer, value.dayFreeKm)

        writer.name("chargingInterval")
        nullableIntAdapter.toJson(writer, value.chargingInterval)

        writer.name("recurringFee")
        nullableDoubleAdapter.toJson(writer, value.recurringFee)

        writer.name("noDrivers")
        nullableIntAdapter.toJson(writer, value.noDrivers)

        writer.name("upgradeDetails")
        // The nested object is written by the UpgradeDetails adapter, or as null.
        nullableUpgradeDetailsAdapter.toJson(writer, value.upgradeDetails)

        writer.endObject()
    }
}
