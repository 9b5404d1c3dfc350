/*
 * Converts Rates to and from a JSON object whose keys are named after the seven properties.
 * fromJson matches each key by its index in the options table and decodes the value with one
 * shared nullable-Double adapter. toJson writes the same keys in the same order. Keys that are
 * absent, unknown or explicitly null all leave that property null.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RatesJsonAdapter(moshi: Moshi) : JsonAdapter<Rates>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the 0 to
     * 6 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hourlyRate", "dailyRate", "kmRate",
        "damageDailyRate", "damageHourlyRate", "locationHourlyRate", "locationDailyRate")

    /**
     * A single adapter is reused for all seven fields, since they all have the type Double?.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "hourlyRate")

    /**
     * The capacity of 27 is exactly the length of "GeneratedJsonAdapter(Rates)", which is 21 + 5 +
     * 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Rates").append(')')
    }

    override fun fromJson(reader: JsonReader): Rates {
        reader.beginObject()
        var hourlyRate: Double? = null
        var dailyRate: Double? = null
        var kmRate: Double? = null
        var damageDailyRate: Double? = null
        var damageHourlyRate: Double? = null
        var locationHourlyRate: Double? = null
        var locationDailyRate: Double? = null
        // Each key is handled as it arrives, so key order in the JSON does not matter; if a key
        // repeats, the last value wins.
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options.
            when (reader.selectName(options)) {
                0 -> hourlyRate = nullableDoubleAdapter.fromJson(reader)
                1 -> dailyRate = nullableDoubleAdapter.fromJson(reader)
                2 -> kmRate = nullableDoubleAdapter.fromJson(reader)
                3 -> damageDailyRate = nullableDoubleAdapter.fromJson(reader)
                4 -> damageHourlyRate = nullableDoubleAdapter.fromJson(reader)
                5 -> locationHourlyRate = nullableDoubleAdapter.fromJson(reader)
                6 -> locationDailyRate = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is skipped as a whole, including any nested object
                    // or array, so the reader stays at the next key.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the Rates is built; properties whose keys never
        // appeared stay null.
        reader.endObject()
        return Rates(
            hourlyRate = hourlyRate,
            dailyRate = dailyRate,
            kmRate = kmRate,
            damageDailyRate = damageDailyRate,
            damageHourlyRate = damageHourlyRate,
            locationHourlyRate = locationHourlyRate,
            locationDailyRate = locationDailyRate
        )
    }

    /**
     * A null Rates is refused here; callers must wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: Rates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written every time; null values go through the writer's own null
        // handling.
        writer.beginObject()
        writer.name("hourlyRate")
        nullableDoubleAdapter.toJson(writer, value_.hourlyRate)
        writer.name("dailyRate")
        nullableDoubleAdapter.toJson(writer, value_.dailyRate)
        writer.name("kmRate")
        nullableDoubleAdapter.toJson(writer, value_.kmRate)
        writer.name("damageDailyRate")
        nullableDoubleAdapter.toJson(writer, value_.damageDailyRate)
        writer.name("damageHourlyRate")
        nullableDoubleAdapter.toJson(writer, value_.damageHourlyRate)
        writer.name("locationHourlyRate")
        nullableDoubleAdapter.toJson(writer, value_.locationHourlyRate)
        writer.name("locationDailyRate")
        nullableDoubleAdapter.toJson(writer, value_.locationDailyRate)
        writer.endObject()
    }
}
