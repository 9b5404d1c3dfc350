/*
 * Converts ExtraDriverCanBook objects to and from JSON objects with the keys "title" and "value"
 * through Moshi. fromJson matches each key against a fixed options table, reads it with the
 * matching delegate adapter, and clears that key's bit in a mask. When both keys were seen, it
 * calls the constructor directly. Otherwise it looks up a defaults-aware constructor once by
 * reflection, caches it, and passes the mask so each missing field takes its declared Kotlin
 * default. toJson writes both keys in a fixed order.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtraDriverCanBookJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtraDriverCanBook>() {
    /**
     * selectName returns the index into this list, so 0 is "title" and 1 is "value"; reordering
     * the names would send values into the wrong when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<ExtraDriverCanBook>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ExtraDriverCanBook").append(')')
    }

    override fun fromJson(reader: JsonReader): ExtraDriverCanBook {
        var title: String? = null
        var value_: Boolean? = null
        // All bits start set; bit 0 is cleared when "title" is read and bit 1 when "value" is
        // read, so a set bit means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    value_ = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present; if only
        // "title" arrives, mask0 stays 0xfffffffe and the reflective branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ExtraDriverCanBook(
                title = title,
                value = value_
            )
        } else {
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<ExtraDriverCanBook> =
                this.constructorRef ?: ExtraDriverCanBook::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell this constructor which arguments to replace with their
            // defaults; the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(
                title,
                value_,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExtraDriverCanBook?) {
        // A null top-level value is rejected here; callers needing null support must use the
        // nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
