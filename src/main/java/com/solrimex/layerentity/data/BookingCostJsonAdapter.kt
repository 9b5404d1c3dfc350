/*
 * Converts a BookingCost to and from a JSON object with five keys, using separate nullable
 * adapters for Discounts, Charges, String and TimeAndDistanceCharge. Unlike the breakdown
 * adapters, it keeps no presence mask. fromJson starts every field at null, fills whichever keys
 * appear and passes all five to the constructor, so a missing key becomes null instead of any
 * default the class declares. toJson writes the five keys in the same fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingCostJsonAdapter(moshi: Moshi) : JsonAdapter<BookingCost>() {
    public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter").append('(').append("BookingCost").append(')') }

    /**
     * The positions here are the indexes 0 to 4 matched in fromJson, so inserting or reordering a
     * name means updating the when branches too.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("discounts", "otherCharges", "subtotal", "timeAndDistanceCharge",
    "discountsByUpgradeToDayRate")

    private val nullableDiscountsAdapter: JsonAdapter<Discounts?> =
            moshi.adapter(Discounts::class.java, emptySet(), "discounts")

    /**
     * This adapter serves both otherCharges and discountsByUpgradeToDayRate, since both hold
     * Charges.
     */
    private val nullableChargesAdapter: JsonAdapter<Charges?> =
            moshi.adapter(Charges::class.java, emptySet(), "otherCharges")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(kotlin.String::class.java, emptySet(),
        "subtotal")

    private val nullableTimeAndDistanceChargeAdapter: JsonAdapter<TimeAndDistanceCharge?> =
            moshi.adapter(TimeAndDistanceCharge::class.java, emptySet(), "timeAndDistanceCharge")

    public override fun fromJson(reader: JsonReader): BookingCost {
        var discounts: Discounts? = null
        var otherCharges: Charges? = null
        var subtotal: String? = null
        var timeAndDistanceCharge: TimeAndDistanceCharge? = null
        var discountsByUpgradeToDayRate: Charges? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are dropped, and a repeated known key keeps
                    // its last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> discounts = this.nullableDiscountsAdapter.fromJson(reader)
                1 -> otherCharges = this.nullableChargesAdapter.fromJson(reader)
                2 -> subtotal = this.nullableStringAdapter.fromJson(reader)
                3 -> timeAndDistanceCharge = this.nullableTimeAndDistanceChargeAdapter.fromJson(reader)
                4 -> discountsByUpgradeToDayRate = this.nullableChargesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BookingCost(
            discounts = discounts,
            otherCharges = otherCharges,
            subtotal = subtotal,
            timeAndDistanceCharge = timeAndDistanceCharge,
            discountsByUpgradeToDayRate = discountsByUpgradeToDayRate
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: BookingCost?) {
        // A null BookingCost is refused with this exception; the message points callers to
        // nullSafe(), which handles a null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discounts")
        this.nullableDiscountsAdapter.toJson(writer, value.discounts)
        writer.name("otherCharges")
        this.nullableChargesAdapter.toJson(writer, value.otherCharges)
        writer.name("subtotal")
        this.nullableStringAdapter.toJson(writer, value.subtotal)
        writer.name("timeAndDistanceCharge")
        this.nullableTimeAndDistanceChargeAdapter.toJson(writer, value.timeAndDistanceCharge)
        writer.name("discountsByUpgradeToDayRate")
        this.nullableChargesAdapter.toJson(writer, value.discountsByUpgradeToDayRate)
        writer.endObject()
    }
}
