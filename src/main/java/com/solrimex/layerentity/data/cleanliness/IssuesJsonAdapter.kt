/*
 * Moshi adapter that reads a JSON object into Issues and writes Issues back, covering key, name
 * and isSelected and skipping any other keys. fromJson records in a mask which keys it saw. If any
 * are missing, it builds the object through Kotlin's default-argument constructor, found by
 * reflection on first need and cached in constructorRef, so a missing key or name stays "" and a
 * missing isSelected stays false. An explicit JSON null for key or name is stored as null rather
 * than the default.
 */
package com.solrimex.layerentity.data.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class can deserialize the JSON into entity which it can serialize back
 */
class IssuesJsonAdapter(moshi: Moshi) : JsonAdapter<Issues>() {

    private val options: Options = Options.of("key", "name", "isSelected")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<Issues>? = null

    override fun fromJson(reader: JsonReader): Issues {
        var isSelected: Boolean? = false
        reader.beginObject()
        var mask0 = -1
        var key: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // A JSON null here throws instead of falling back to false, because the
                    // property is a non-null Boolean.
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -8 means bits 1, 2 and 4 are all cleared. A document with only key gives -2, so name and
        // isSelected take their defaults through the reflective constructor.
        return if (mask0 == -8) {
            Issues(
                key,
                name,
                isSelected as Boolean
            )
        } else {
            val localConstructor: Constructor<Issues> = constructorRef ?: Issues::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                key,
                name,
                isSelected,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Issues?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 is exactly the length of "GeneratedJsonAdapter(Issues)": 21 + 6 + 1.
        val sb = StringBuilder(28)
        sb.append("GeneratedJsonAdapter(").append("Issues").append(')')
        return sb.toString()
    }
}
