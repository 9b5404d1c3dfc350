/*
 * Reads and writes TimeZone as a JSON object with the keys city, timeZone, sign and hours, and
 * each value goes through Moshi's nullable String adapter. While reading, a bit mask records which
 * keys appeared. When any key is missing, the Kotlin default-argument constructor is found by
 * reflection, cached, and called with that mask so that the absent fields get their declared ""
 * defaults.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for [TimeZone]
 */
@Suppress("unused")
class TimeZoneJsonAdapter(moshi: Moshi) : JsonAdapter<TimeZone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("city", "timeZone", "sign", "hours")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "city")

    @Volatile
    private var constructorRef: Constructor<TimeZone>? = null

    override fun fromJson(reader: JsonReader): TimeZone {
        var localCity: String? = null
        var localTimeZone: String? = null
        var localSign: String? = null
        var localHours: String? = null
        // Starts with all bits set. Bits 0 to 3 are cleared as city, timeZone, sign and hours are
        // read, and a bit still set tells the constructor to use that field's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localCity = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // stays null instead of becoming "".
                    mask = mask and 1.inv()
                }
                1 -> {
                    localTimeZone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    localSign = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    localHours = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields were present, so no defaults are needed
        if (mask == -16) return TimeZone(localCity, localTimeZone, localSign, localHours)
        // With only city present, mask is -2, so the constructor fills timeZone, sign and hours
        // with "" and keeps the city that was read.
        val constructorRef_ = this.constructorRef
        val constructorRefResult = if (constructorRef_ == null) {
            // Looked up on first need and stored in the volatile field so other threads see it.
            // Threads racing here each find an equivalent constructor.
            val constructorRefOverride = TimeZone::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRefOverride
            constructorRefOverride
        } else {
            constructorRef_
        }
        return constructorRefResult.newInstance(localCity, localTimeZone, localSign, localHours, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TimeZone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)

        writer.name("timeZone")
        nullableStringAdapter.toJson(writer, value.timeZone)

        writer.name("sign")
        nullableStringAdapter.toJson(writer, value.sign)

        writer.name("hours")
        nullableStringAdapter.toJson(writer, value.hours)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TimeZone)"
    }
}
