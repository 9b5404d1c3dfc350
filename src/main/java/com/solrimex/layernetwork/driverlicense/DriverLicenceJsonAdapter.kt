/*
 * Converts DriverLicence to and from JSON using the keys countryOfIssue and stateOfIssue, both
 * read and written through one nullable string adapter. fromJson tolerates missing, repeated or
 * unknown keys, and toJson writes both keys even when their values are null.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriverLicenceJsonAdapter(moshi: Moshi) : JsonAdapter<DriverLicence>(){

    /**
     * selectName returns 0 for countryOfIssue, 1 for stateOfIssue and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryOfIssue", "stateOfIssue")

    /**
     * The same string adapter decodes both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "countryOfIssue")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("DriverLicence").append(')') }

    override fun fromJson(reader: JsonReader): DriverLicence {
        var countryOfIssue: String? = null
        var stateOfIssue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 ->
                    countryOfIssue = nullableStringAdapter.fromJson(reader)

                1 ->
                    stateOfIssue = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Skipping both the name and the value of an unknown key keeps the read loop
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverLicence(countryOfIssue, stateOfIssue)
    }

    override fun toJson(writer: JsonWriter, value: DriverLicence?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("countryOfIssue")
        nullableStringAdapter.toJson(writer, value.countryOfIssue)
        writer.name("stateOfIssue")
        // The property is named StateOfIssue but is written under the key stateOfIssue, the same
        // key that fromJson reads.
        nullableStringAdapter.toJson(writer, value.StateOfIssue)
        writer.endObject()
    }
}
