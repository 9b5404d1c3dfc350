/*
 * Converts TripCost values to and from JSON objects with Moshi. Each of the five keys is handed to
 * a nested adapter that is fetched once from the Moshi instance when this adapter is built.
 * Reading walks the object's keys and matches each one by its position in a fixed name table. The
 * TripCost is built only after the closing brace. Writing emits the keys in a fixed order, and
 * subtotal and totalDue share one string adapter.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripCostJsonAdapter(moshi: Moshi) : JsonAdapter<TripCost>() {
    /**
     * fromJson's when branches depend on the position of each name here: index 0 is bookingCost
     * and index 4 is totalDue. Reordering this list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingCost", "payments", "subtotal",
            "tollCharges", "totalDue")
    private val nullableBookingCostAdapter: JsonAdapter<BookingCost?> = moshi.adapter(BookingCost::class.java,
            emptySet(), "bookingCost")
    private val nullablePaymentsAdapter: JsonAdapter<Payments?> = moshi.adapter(Payments::class.java, emptySet(),
            "payments")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "subtotal")
    private val nullableChargesAdapter: JsonAdapter<Charges?> = moshi.adapter(Charges::class.java, emptySet(),
            "tollCharges")

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("TripCost").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TripCost {
        // Every field starts as null, so a key that is missing or carries a JSON null leaves that
        // TripCost property null.
        var bookingCost: BookingCost? = null
        var payments: Payments? = null
        var subtotal: String? = null
        var tollCharges: Charges? = null
        var totalDue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookingCost = nullableBookingCostAdapter.fromJson(reader)
                1 -> payments = nullablePaymentsAdapter.fromJson(reader)
                2 -> subtotal = nullableStringAdapter.fromJson(reader)
                3 -> tollCharges = nullableChargesAdapter.fromJson(reader)
                4 -> totalDue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for any key not in options. The key and its whole
                    // value, including nested objects or arrays, are skipped so the read does not
                    // fail on unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TripCost(
                bookingCost = bookingCost,
                payments = payments,
                subtotal = subtotal,
                tollCharges = tollCharges,
                totalDue = totalDue
        )
    }

    override fun toJson(writer: JsonWriter, value_: TripCost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingCost")
        nullableBookingCostAdapter.toJson(writer, value_.bookingCost)
        writer.name("payments")
        nullablePaymentsAdapter.toJson(writer, value_.payments)
        writer.name("subtotal")
        nullableStringAdapter.toJson(writer, value_.subtotal)
        writer.name("tollCharges")
        nullableChargesAdapter.toJson(writer, value_.tollCharges)
        writer.name("totalDue")
        nullableStringAdapter.toJson(writer, value_.totalDue)
        writer.endObject()
    }
}
