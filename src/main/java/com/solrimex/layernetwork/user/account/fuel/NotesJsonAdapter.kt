/*
 * Converts Notes to and from a JSON object with two optional string fields, content and createdAt.
 * Both fields are read and written through one shared nullable String adapter taken from Moshi.
 * Reading accepts missing, null and unrecognised keys, and writing emits both names in a fixed
 * order.
 */
package com.solrimex.layernetwork.user.account.fuel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotesJsonAdapter(moshi: Moshi) : JsonAdapter<Notes>() {
    /**
     * The index order here must match the branches in fromJson: 0 is content and 1 is createdAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "createdAt")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): Notes {
        reader.beginObject()
        var content: String? = null
        // Both values stay null when their key is absent, so an empty object {} yields Notes(null,
        // null), and a repeated key keeps its last value.
        var createdAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Notes(
            content = content,
            createdAt = createdAt,
        )
    }

    /**
     * A null input throws here instead of writing JSON null, so callers that need nulls must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Notes?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    /**
     * The capacity of 27 is the exact length of the result: 21 characters of prefix, 5 for Notes
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Notes")
        append(')')
    }
}
