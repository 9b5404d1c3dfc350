/*
 * Hand-written Moshi adapter mapping CleanlinessCommentListResponse to a JSON object whose only
 * known key is comments, with the array handed to a Moshi adapter for List<Comment>.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CleanlinessCommentListResponseJsonAdapter(moshi : Moshi)
    : JsonAdapter<CleanlinessCommentListResponse>() {

    private val listOfCommentAdapter : JsonAdapter<List<Comment>>

    /**
     * selectName returns 0 for comments and -1 for any other key.
     */
    private val options : JsonReader.Options by lazy {
        JsonReader.Options.of("comments")
    }

    init {
        // MutableList::class.java is java.util.List at runtime, so this asks Moshi for a
        // List<Comment> adapter.
        listOfCommentAdapter = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, Comment::class.java), emptySet(),
            "commentList")
    }

    override fun fromJson(reader : JsonReader) : CleanlinessCommentListResponse {
        var commentList : List<Comment>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once; if comments appears twice, the last value wins.
                0 -> commentList = listOfCommentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "commentList", "comments", reader)
                -1 -> {// Unknown name, SKIP IT.
                    // Unknown keys and their values are skipped, so {"comments":[],"extra":1}
                    // still parses to an empty list.
                    reader.skipName(); reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A reply without comments throws, naming the property and the JSON key.
        return CleanlinessCommentListResponse(
            commentList = commentList
                ?: throw Util
                    .missingProperty(
                        "commentList", "comments",
                        reader)
        )
    }

    override fun toJson(writer : JsonWriter, value : CleanlinessCommentListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe()"
                +" to write nullable values.")
        }
        writer.beginObject()
        writer.name("comments")
        listOfCommentAdapter.toJson(writer, value.commentList)
        writer.endObject()
    }

    override fun toString() = buildString(52) {
        append("GeneratedJsonAdapter(").append("CleanlinessCommentListResponse")
            .append(')')
    }
}
