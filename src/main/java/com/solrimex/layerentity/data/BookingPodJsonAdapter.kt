/*
 * Converts BookingPod to and from a JSON object with id, name and type. fromJson tracks in a
 * bitmask which names appeared. A full set uses the primary constructor; otherwise a cached
 * constructor that takes the mask lets absent properties fall back to BookingPod's defaults. name
 * and type share one nullable string adapter.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingPodJsonAdapter(moshi: Moshi) : JsonAdapter<BookingPod>() {
    private val options = JsonReader.Options.of("id", "name", "type")

    /**
     * A JSON null for id is rejected in fromJson with an unexpected-null error that names the
     * field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<BookingPod>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "BookingPod" + ")"

    override fun fromJson(reader: JsonReader): BookingPod? {
        var id = 0L
        var name: String? = null
        var type: String? = null
        // Reading a name clears its bit; a JSON null name or type still clears it and keeps null
        // rather than the default.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = (longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)).toLong()
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5} leaves mask1 at 0xfffffffe, so the mask path runs with bits 1 and 2
        // set, and name and type become "" from their defaults rather than null.
        return if (mask1 == 0xfffffff8.toInt()) {
            BookingPod(
                    id,
                    name,
                    type
            )
        } else {
            // Cached after the first lookup; concurrent first calls may each look it up, but each
            // stores an equivalent constructor.
            @Suppress("INVISIBLE_MEMBER")
            val localConstructor: Constructor<BookingPod> =
                    this.constructorRef ?:
                    BookingPod::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    id,
                    name,
                    type,
                    mask1,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookingPod?) {
        // Only non-null values are accepted; callers wanting null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
