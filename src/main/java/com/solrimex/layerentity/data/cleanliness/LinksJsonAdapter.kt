/*
 * Moshi adapter converting between Links and a JSON object with the single key self, whose value
 * is handled by the adapter Moshi supplies for Self. fromJson ignores other keys. When self is
 * absent, it uses Kotlin's default-argument constructor, looked up once and cached, so self keeps
 * its null default. toJson rejects a null Links and writes self whatever its value.
 */
package com.solrimex.layerentity.data.cleanliness

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {

    private val options: Options = Options.of("self")


    private val nullableSelfAdapter: JsonAdapter<Self?> =
        moshi.adapter(Self::class.java, emptySet(), "self")


    @Volatile
    private var constructorRef: Constructor<Links>? = null

    override fun fromJson(reader: JsonReader): Links {
        var self: Self? = null
        reader.beginObject()
        // Bit 1 is cleared when self appears, so -2 below means the key was present, even as JSON
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    self = nullableSelfAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            Links(self)
        } else {
            val localConstructor: Constructor<Links> = constructorRef ?: Links::class.java
                .getDeclaredConstructor(
                    Self::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                self,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Links?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        nullableSelfAdapter.toJson(writer, value.self)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 matches the length of "GeneratedJsonAdapter(Links)": 21 + 5 + 1.
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Links").append(')')
        return sb.toString()
    }
}
