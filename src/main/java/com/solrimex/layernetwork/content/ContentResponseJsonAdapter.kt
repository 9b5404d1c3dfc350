/*
 * Converts ContentResponse to and from JSON with Moshi. fromJson walks the object's keys, hands
 * the "contents" value to a list adapter obtained from the shared Moshi instance and skips every
 * other key, while a bit mask records which constructor parameters were supplied. toJson writes
 * the single "contents" key whenever it gets an instance, even when the list is null.
 */
package com.solrimex.layernetwork.content

import com.solrimex.layerentity.data.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("REDUNDANT_NULLABLE")
class ContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    private val nullableListOfContentAdapter: JsonAdapter<List<Content>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java),
                emptySet(), "contents")

    @Volatile
    private var constructorRef: Constructor<ContentResponse>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ContentResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ContentResponse {
        var contents1: List<Content>? = null
        // A set bit means that parameter was absent and should take its default; bit 0 stands for
        // contents.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contents1 = nullableListOfContentAdapter.fromJson(reader)
                    // Clearing bit 0 marks contents as supplied, so an explicit JSON null stays
                    // null instead of turning into the default empty list.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means contents was read, so the primary constructor is used. A mask of -1
        // means the key was missing, and the cached reflective constructor receives the mask and
        // yields the default empty list.
        return if (mask0 == 0xfffffffe.toInt()) {
            ContentResponse(
                contents = contents1)
        } else {
            val localConstructor = constructorRef
                    ?: ContentResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            localConstructor.newInstance(contents1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        nullableListOfContentAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
