/*
 * Reads and writes TripCostError as a JSON object holding only a message key, using Moshi's
 * nullable String adapter for the value.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [TripCostError]
 */
@Suppress("unused")
class TripCostErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TripCostError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Message has no default, so a missing key and an explicit null both give a null message, and
     * no bit mask or reflection is needed.
     */
    override fun fromJson(reader: JsonReader): TripCostError {
        var localMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> localMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped with its value, so extra fields never fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TripCostError(localMessage)
    }

    override fun toJson(writer: JsonWriter, value: TripCostError?) {
        // Writing a null error throws, so callers must use nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TripCostError)"
    }
}
