/*
 * Converts between JSON objects and Images with Moshi, using the keys id, lastModifiedTime and
 * links, and hands the nested links value to the Links adapter that Moshi supplies. fromJson
 * records which keys it found in a bit mask. If all three appear, it calls the plain constructor.
 * If any is missing, it calls Kotlin's default-argument constructor, which it finds by reflection
 * once and caches, so the absent fields get their declared defaults. toJson writes the three keys
 * in a fixed order.
 */
package com.solrimex.layerentity.data.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {

    /**
     * selectName returns the index in this list, so 0, 1 and 2 below stand for id,
     * lastModifiedTime and links, and an unknown key gives -1.
     */
    private val options: Options = Options.of("id", "lastModifiedTime", "links")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLinksAdapter: JsonAdapter<Links?> =
        moshi.adapter(Links::class.java, emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<Images>? = null

    override fun fromJson(reader: JsonReader): Images {
        var id: String? = null
        var lastModifiedTime: String? = null
        var links: Links? = null
        // Starts with every bit set, and each key found clears its own bit (id 1, lastModifiedTime
        // 2, links 4), even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    lastModifiedTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    links = nullableLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8, so all keys were present. For example, only
        // id and links gives -6, which leaves bit 2 set so lastModifiedTime takes its default.
        return if (mask0 == -8) {
            Images(id, lastModifiedTime, links)
        } else {
            val localConstructor: Constructor<Images> = constructorRef ?: Images::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Links::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                id,
                lastModifiedTime,
                links,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Images?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("lastModifiedTime")
        nullableStringAdapter.toJson(writer, value.lastModifiedTime)
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Images)"
    }
}
