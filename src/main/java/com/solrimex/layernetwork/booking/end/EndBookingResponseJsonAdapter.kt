/*
 * Maps EndBookingResponse to and from a JSON object with the keys bookingId and finishAt. fromJson
 * walks the object's names once, matches each one against options by index and hands its value to
 * that field's nullable adapter. toJson writes both names in a fixed order. The finishAt value is
 * handled by whatever adapter the Moshi instance supplies for FinishAt.
 */
package com.solrimex.layernetwork.booking.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndBookingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EndBookingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "finishAt")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bookingId")
    private val nullableFinishAtAdapter: JsonAdapter<FinishAt?> = moshi.adapter(FinishAt::class.java,
        emptySet(), "finishAt")

    override fun toString(): String = "GeneratedJsonAdapter(${"EndBookingResponse"})"

    override fun fromJson(reader: JsonReader): EndBookingResponse {
        var bookingId: String? = null
        var finishAt: FinishAt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's position in options: 0 for bookingId, 1 for finishAt
            // and -1 for any other name. If a key appears twice, its last value wins.
            when (reader.selectName(options)) {
                0 -> bookingId = nullableStringAdapter.fromJson(reader)
                1 -> finishAt = nullableFinishAtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave their field null, so an empty object {} yields
        // EndBookingResponse(null, null).
        return EndBookingResponse(
            bookingId = bookingId,
            finishAt = finishAt
        )
    }

    /**
     * The null fields are passed to the nullable adapters rather than skipped here, so whether
     * JSON null appears in the output is left to those adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: EndBookingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        nullableStringAdapter.toJson(writer, value_.bookingId)
        writer.name("finishAt")
        nullableFinishAtAdapter.toJson(writer, value_.finishAt)
        writer.endObject()
    }
}
