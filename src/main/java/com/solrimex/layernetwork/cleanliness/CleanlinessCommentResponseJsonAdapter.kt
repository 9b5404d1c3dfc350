/*
 * Hand-written Moshi adapter reading and writing CleanlinessCommentResponse as a JSON object with
 * one comment key, whose value is handed to Moshi's Comment adapter.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CleanlinessCommentResponseJsonAdapter(moshi : Moshi)
    : JsonAdapter<CleanlinessCommentResponse>() {

    private val commentAdapter : JsonAdapter<Comment>

    /**
     * Built on first use; the key comment matches index 0.
     */
    private val options : JsonReader.Options by lazy {
        JsonReader.Options.of("comment")
    }

    init {
        commentAdapter = moshi.adapter(Comment::class.java, emptySet(), "comment")
    }

    override fun fromJson(reader : JsonReader) : CleanlinessCommentResponse {
        var comment : Comment? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null comment value throws instead of being stored; a repeated key overwrites
                // the earlier one.
                0 -> comment = commentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "comment", "comment", reader)
                -1 -> {// Unknown name, SKIP IT.
                    // Other keys are skipped with their whole value, e.g. {"comment":{...},"id":5}
                    // ignores id.
                    reader.skipName(); reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If the loop ended without a comment key, building the response throws.
        return CleanlinessCommentResponse(
            comment = comment
                ?: throw Util
                    .missingProperty("comment", "comment",
                        reader)
        )
    }

    override fun toJson(writer : JsonWriter, value : CleanlinessCommentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in"
                + " .nullSafe() to write nullable values.")
        }
        // Writes only the comment key, so input keys that were skipped are not written back.
        writer.beginObject()
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString() = buildString(48) {
        append("GeneratedJsonAdapter(").append("CleanlinessCommentResponse")
            .append(')')
    }
}
