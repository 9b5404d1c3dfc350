/*
 * Converts UpcomingBooking values to and from JSON objects with an int adapter for id and one
 * string adapter shared by the five text fields. Reading starts each local from the defaults of a
 * newly constructed UpcomingBooking and overwrites whichever keys appear. The result is built
 * after the closing brace. Writing emits the six keys in one fixed order. Unlike the text fields,
 * id cannot be null.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpcomingBookingJsonAdapter(moshi: Moshi) : JsonAdapter<UpcomingBooking>() {
    /**
     * Each name's index here is the branch number matched in fromJson, so the two must stay in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startTime", "endTime", "vehicleName",
            "podName", "podTimeZone")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "startTime")

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("UpcomingBooking").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): UpcomingBooking {
        // Fields absent from the JSON keep the data class defaults
        var id = UpcomingBooking().id
        var startTime = UpcomingBooking().startTime
        var endTime = UpcomingBooking().endTime
        var vehicleName = UpcomingBooking().vehicleName
        var podName = UpcomingBooking().podName
        var podTimeZone = UpcomingBooking().podTimeZone
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id raises an error that names the field instead of keeping the
                // default. An absent id still yields -1.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The text fields accept an explicit null, so "startTime": null sets null rather
                // than the empty-string default.
                1 -> startTime = nullableStringAdapter.fromJson(reader)
                2 -> endTime = nullableStringAdapter.fromJson(reader)
                3 -> vehicleName = nullableStringAdapter.fromJson(reader)
                4 -> podName = nullableStringAdapter.fromJson(reader)
                5 -> podTimeZone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the name table are dropped together with their full value, so
                    // unknown data does not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpcomingBooking(
                id = id,
                startTime = startTime,
                endTime = endTime,
                vehicleName = vehicleName,
                podName = podName,
                podTimeZone = podTimeZone
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpcomingBooking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("vehicleName")
        nullableStringAdapter.toJson(writer, value_.vehicleName)
        writer.name("podName")
        nullableStringAdapter.toJson(writer, value_.podName)
        writer.name("podTimeZone")
        nullableStringAdapter.toJson(writer, value_.podTimeZone)
        writer.endObject()
    }
}
