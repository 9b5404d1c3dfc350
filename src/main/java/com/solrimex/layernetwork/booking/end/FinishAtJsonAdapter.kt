/*
 * Maps FinishAt to and from a JSON object whose keys are date, timezone and timezone_type.
 * fromJson scans the names once and routes each value by its index in options. The date and
 * timezone fields share one nullable String adapter. toJson writes all three names in a fixed
 * order. Missing keys leave their fields null, and unknown keys are dropped.
 */
package com.solrimex.layernetwork.booking.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FinishAtJsonAdapter(moshi: Moshi) : JsonAdapter<FinishAt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "timezone", "timezone_type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "date")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null for timezone_type comes
     * back as null instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "timezoneType")

    override fun toString(): String = "GeneratedJsonAdapter(${"FinishAt"})"

    override fun fromJson(reader: JsonReader): FinishAt {
        var date: String? = null
        var timezone: String? = null
        var timezoneType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> timezone = nullableStringAdapter.fromJson(reader)
                // Index 2 is timezone_type, so the snake_case JSON key lands in the camelCase
                // field timezoneType, and toJson writes it back under the same key.
                2 -> timezoneType = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FinishAt(
            date = date,
            timezone = timezone,
            timezoneType = timezoneType
        )
    }

    /**
     * A null value throws instead of writing JSON null, so an adapter that must accept null values
     * has to be wrapped first.
     */
    override fun toJson(writer: JsonWriter, value_: FinishAt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("timezone_type")
        nullableIntAdapter.toJson(writer, value_.timezoneType)
        writer.endObject()
    }
}
