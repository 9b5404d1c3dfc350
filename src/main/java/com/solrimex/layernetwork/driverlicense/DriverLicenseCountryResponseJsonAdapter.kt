/*
 * Moshi adapter that maps a JSON object with a countries key to DriverLicenseCountryResponse and
 * back. The list and its elements are handled by a List<Country> adapter built once from the Moshi
 * instance.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DriverLicenseCountryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DriverLicenseCountryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countries")
    private val nullableListOfNullableCountryAdapter: JsonAdapter<List<Country?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Country::class.java), emptySet(), "countries")
    override fun fromJson(reader: JsonReader): DriverLicenseCountryResponse {
        reader.beginObject()
        // Stays null when the key is missing, so a response without countries differs from one
        // with an empty array.
        var countries: List<Country?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> countries = nullableListOfNullableCountryAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched names are skipped along with their values, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverLicenseCountryResponse(countries)
    }

    override fun toJson(writer: JsonWriter, value: DriverLicenseCountryResponse?) {
        // A null response object cannot be written directly; wrapping with nullSafe() is required
        // for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        nullableListOfNullableCountryAdapter.toJson(writer, value.countries)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DriverLicenseCountryResponse" + ')'
    }

}
