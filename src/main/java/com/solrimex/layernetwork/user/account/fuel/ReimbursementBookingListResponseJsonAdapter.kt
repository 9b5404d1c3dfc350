/*
 * Reads and writes ReimbursementBookingListResponse as a JSON object whose bookings array maps to
 * the bookingList property, using a Moshi list adapter for FuelReimbursementBooking. Unlike the
 * open request list, this array is required. fromJson fails when the key is absent or its value is
 * null, and it skips unknown keys.
 */
package com.solrimex.layernetwork.user.account.fuel

import com.solrimex.layerentity.data.account.user.FuelReimbursementBooking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReimbursementBookingListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReimbursementBookingListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookings")
    private val listOfFuelReimbursementBookingAdapter: JsonAdapter<List<FuelReimbursementBooking>> =
        moshi.adapter<List<FuelReimbursementBooking>>(
            Types.newParameterizedType(List::class.java, FuelReimbursementBooking::class.java),
            emptySet(),
            "bookingList",
        )

    override fun fromJson(reader: JsonReader): ReimbursementBookingListResponse {
        reader.beginObject()
        // Null here means the key was never seen; after the loop, that case is turned into a
        // missing-property error.
        var bookingList: List<FuelReimbursementBooking>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is rejected at once, and the error names both the Kotlin
                    // property bookingList and the JSON key bookings.
                    bookingList = listOfFuelReimbursementBookingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookingList", "bookings", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReimbursementBookingListResponse(
            bookingList = bookingList
                ?: throw Util.missingProperty("bookingList", "bookings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReimbursementBookingListResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("bookings")
        listOfFuelReimbursementBookingAdapter.toJson(writer, value_.bookingList)
        writer.endObject()
    }

    /**
     * The capacity of 54 is the exact length of the result: 21 characters of prefix, 32 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("ReimbursementBookingListResponse")
        append(')')
    }
}
