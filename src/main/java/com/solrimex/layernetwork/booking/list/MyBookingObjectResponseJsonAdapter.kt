/*
 * Converts MyBookingObjectResponse to and from JSON, handing the "booking" value to Moshi's
 * adapter for MyBooking. fromJson keeps the last "booking" value seen and ignores other keys.
 * booking stays null when the key is absent. toJson writes the key even when booking is null.
 */
package com.solrimex.layernetwork.booking.list

import com.solrimex.layerentity.data.MyBooking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyBookingObjectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyBookingObjectResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("booking")

    private val nullableMyBookingAdapter: JsonAdapter<MyBooking> =
            moshi.adapter(MyBooking::class.java, emptySet(), "booking")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MyBookingObjectResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MyBookingObjectResponse {
        var booking: MyBooking? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> booking = nullableMyBookingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so later keys still
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyBookingObjectResponse(
                booking = booking
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyBookingObjectResponse?) {
        if (value_ == null) {
            // Callers that need null support wrap this adapter with nullSafe(), as the message
            // says.
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("booking")
        nullableMyBookingAdapter.toJson(writer, value_.booking)
        writer.endObject()
    }
}
