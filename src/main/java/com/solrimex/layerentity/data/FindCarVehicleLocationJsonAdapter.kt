/*
 * Reads and writes FindCarVehicleLocation as a JSON object with latitude and longitude, sharing
 * one nullable Double adapter for both keys. Neither constructor parameter has a default, so
 * fromJson needs no presence mask. It builds the object directly, and any key absent from the
 * input becomes null.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [FindCarVehicleLocation] DTO.
 *
 * This is just a normal generated class of moshi.
 */
class FindCarVehicleLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FindCarVehicleLocation>() {
    /**
     * Index 0 is latitude and 1 is longitude. Other names give -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "latitude"
    )

    /**
     * 44 is the exact length: 21 prefix characters, 22 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 44) {
            append("GeneratedJsonAdapter(").append("FindCarVehicleLocation").append(')') }

    override fun fromJson(reader: JsonReader): FindCarVehicleLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)

                }

                1 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()
        return FindCarVehicleLocation(
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FindCarVehicleLocation?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named. How a null value is written is left to the adapter and the
        // writer's null settings.
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
