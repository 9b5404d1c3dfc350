/*
 * Converts Duration to and from a JSON object with the keys days, hours and totalSeconds. Reading
 * walks the object's names once and matches each against options by index. Values for absent keys
 * stay null. Writing always emits all three names in a fixed order. The two nested adapters come
 * from the supplied Moshi instance and are reused on every call.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DurationJsonAdapter(moshi: Moshi) : JsonAdapter<Duration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("days", "hours", "totalSeconds")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "days")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "hours")

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Duration")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Duration {
        reader.beginObject()
        var days: Int? = null
        var hours: Float? = null
        var totalSeconds: Int? = null
        while (reader.hasNext()) {
            // selectName returns the matching position in options, so 0, 1 and 2 must stay aligned
            // with the key order given to Options.of. A result of -1 means an unknown name; both
            // the name and its value are skipped so that parsing can continue.
            when (reader.selectName(options)) {
                0 -> days = nullableIntAdapter.fromJson(reader)
                1 -> hours = nullableFloatAdapter.fromJson(reader)
                2 -> totalSeconds = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Duration(
            days,
            hours,
            totalSeconds
        )
    }

    override fun toJson(writer: JsonWriter, value_: Duration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        nullableIntAdapter.toJson(writer, value_.days)
        writer.name("hours")
        nullableFloatAdapter.toJson(writer, value_.hours)
        writer.name("totalSeconds")
        nullableIntAdapter.toJson(writer, value_.totalSeconds)
        writer.endObject()
    }
}
