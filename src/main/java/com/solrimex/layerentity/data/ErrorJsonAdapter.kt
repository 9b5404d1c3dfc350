/*
 * Parses and writes Error as a JSON object with the keys error and message. Both constructor
 * parameters have defaults, so fromJson records in a bitmask which keys actually appeared. It then
 * picks between the plain constructor and a reflective constructor that knows about the defaults.
 * The reflective constructor is looked up once and cached.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "error")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun toString(): String {
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Error")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Error {
        reader.beginObject()
        var error: Long? = null
        var message: String? = null
        // Bits still set mark parameters that fall back to their default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 0x1 and 0x2 gives -4, so this branch runs only when
        // both keys were present and no default is needed.
        if(mask == -4) return Error(error, message)
        // If only message appeared, mask is -3. Bit 0x1 stays set, and the constructor substitutes
        // the default value for error.
        val constructor = constructorRef ?: Error::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return constructor.newInstance(error, message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableLongAdapter.toJson(writer, value_.error)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
