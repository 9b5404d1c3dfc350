/*
 * Converts Country to and from JSON, matching three keys and handing each value to an adapter
 * taken from the shared Moshi instance. fromJson gathers values in locals and builds the Country
 * only once the whole object has been read. toJson writes all three keys every time and passes
 * null fields on to the delegate adapters.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {

    /**
     * The key order here sets the indexes that selectName returns: 0 for countryCode, 1 for
     * countryName and 2 for links.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode",
            "countryName",
            "links")

    /**
     * A single nullable string adapter serves both string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "countryCode")

    private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java,
            emptySet(), "links")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Country").append(')') }

    override fun fromJson(reader: JsonReader): Country {
        // Keys missing from the JSON leave these locals null, and a repeated key keeps its last
        // value.
        var countryCode: String? = null
        var countryName: String? = null
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    countryCode = nullableStringAdapter.fromJson(reader)

                1 ->
                    countryName = nullableStringAdapter.fromJson(reader)

                2 ->
                    links = nullableLinksAdapter.fromJson(reader)

                -1 -> {
                    // An unrecognised key yields -1, so both its name and its value are skipped to
                    // leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Country(countryCode, countryName, links)
    }

    override fun toJson(writer: JsonWriter, value: Country?) {
        // Only a null Country as a whole is rejected here; null fields are still written through
        // their adapters.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("countryName")
        nullableStringAdapter.toJson(writer, value.countryName)
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
