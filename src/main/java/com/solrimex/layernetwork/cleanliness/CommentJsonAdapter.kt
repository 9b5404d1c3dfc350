/*
 * Reads and writes Comment as a JSON object with the keys "comment", "createdAt", "id" and
 * "links". fromJson accepts the keys in any order and skips unknown keys along with their values.
 * The three text fields share one String adapter, and links uses a Links adapter from Moshi. A key
 * that is present but holds JSON null fails at once, while a missing key fails only after the
 * object is closed, so all four keys must appear with non-null values. toJson writes the fields
 * back in a fixed order.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CommentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Comment>() {
  /**
   * Indexes 0 to 3 match the branches in fromJson, so reordering these names would change which
   * variable each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "createdAt", "id",
      "links")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "comment")

  private val linksAdapter: JsonAdapter<Links> = moshi.adapter<Links>(Links::class.java,
      emptySet(), "links")

  public override fun toString(): String = buildString (29) {
      append("GeneratedJsonAdapter(").append("Comment").append(')')
  }

  public override fun fromJson(reader: JsonReader): Comment {
    var comment: String? = null
    var createdAt: String? = null
    var id: String? = null
    var links: Links? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)
        1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so if both "comment" and "id" are missing, the error names
    // "comment".
    var result0 = comment
    if (result0 == null) {
        throw Util.missingProperty("comment", "comment", reader)
    }

    var result1 = createdAt
    if (result1 == null) {
        throw Util.missingProperty("createdAt", "createdAt", reader)
    }

    var result2 = id
    if (result2 == null) {
        throw Util.missingProperty("id", "id", reader)
    }

    var result3 = links
    if (result3 == null) {
        throw Util.missingProperty("links", "links", reader)
    }

    return Comment(
        comment = result0,
        createdAt = result1,
        id = result2,
        links = result3,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Comment?) {
    // A null value is rejected here; wrapping the adapter with nullSafe lets null be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    this.stringAdapter.toJson(writer, value_.comment)

    writer.name("createdAt")
    this.stringAdapter.toJson(writer, value_.createdAt)

    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)

    writer.name("links")
    this.linksAdapter.toJson(writer, value_.links)

    writer.endObject()
  }
}
