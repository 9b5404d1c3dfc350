/*
 * Converts Links to and from a JSON object with the keys href and rel. fromJson walks the object's
 * keys and matches each one against the options table by index. toJson always writes both names
 * and hands each field, null or not, to the string adapter.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href", "rel")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "href")
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Links").append(')') }

    override fun fromJson(reader: JsonReader): Links {
        var href: String? = null
        var rel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for href, 1 for rel and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> href = nullableStringAdapter.fromJson(reader)
                1 -> rel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value so the reader lands on the
                    // next name; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its field null, so {"rel":"self"} gives href = null
        // and rel = "self".
        return Links(
                href = href,
                rel = rel
        )
    }

    override fun toJson(writer: JsonWriter, value_: Links?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("rel")
        nullableStringAdapter.toJson(writer, value_.rel)
        writer.endObject()
    }
}
