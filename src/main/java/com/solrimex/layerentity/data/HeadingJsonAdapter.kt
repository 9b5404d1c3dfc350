/*
 * Reads and writes Heading as a JSON object for Moshi, using one nullable String delegate for all
 * four properties. fromJson maps each key to its index in options and keeps the last value seen
 * for it, skipping unknown keys. toJson emits the four keys in a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeadingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Heading>() {
    /**
     * Positions 0 to 3 here are the branches of the when in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "subtitle", "title", "warning")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * 29 is the exact result length: 21 for "GeneratedJsonAdapter(", 7 for "Heading" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Heading").append(')') 
    }

    override fun fromJson(reader: JsonReader): Heading {
        // A key missing from the JSON leaves its property null.
        var description: String? = null
        var subtitle: String? = null
        var title: String? = null
        var warning: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> warning = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its value are both consumed so the reader lands on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Heading(
                description = description,
                subtitle = subtitle,
                title = title,
                warning = warning
                )
    }

    override fun toJson(writer: JsonWriter, value_: Heading?) {
        // Only the Heading itself must be non-null. Each of its strings may be null and is handed
        // to the delegate as is.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("warning")
        nullableStringAdapter.toJson(writer, value_.warning)
        writer.endObject()
    }
}
