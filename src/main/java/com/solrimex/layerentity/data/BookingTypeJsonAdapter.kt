/*
 * Converts BookingType objects to and from JSON objects keyed bookingTypeId, name, shortName and
 * deleted, using Moshi's reader and writer. Parsing walks the object once. Each known key, found
 * by its index in the options table, goes to a delegate adapter and clears that key's bit in a
 * mask, while unknown keys are skipped. With all four keys seen it calls the primary constructor.
 * Otherwise it passes the mask to a defaults-aware constructor, found by reflection and cached.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BookingTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingType>() {
    /**
     * Key order here fixes the indexes 0 to 3 that selectName returns to fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingTypeId", "name", "shortName",
        "deleted")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    @Volatile
    private var constructorRef: Constructor<BookingType>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BookingType").append(')') }

    override fun fromJson(reader: JsonReader): BookingType {
        // Starts at 0 rather than null so an absent id still passes a primitive int to the
        // reflective constructor, which ignores it because its mask bit stays set.
        var result0: Int? = 0
        var result1: String? = null
        var result2: String? = null
        var result3: Boolean? = null
        // All 32 bits set, and each key read clears one bit. Example: only bookingTypeId and name
        // present clears bits 0 and 1, giving 0xfffffffc, so the defaults path runs and shortName
        // and deleted take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = intAdapter.fromJson(reader)
                    if (result0 == null) {
                        // An explicit JSON null for bookingTypeId is rejected, and the error names
                        // both the property and the JSON key.
                        throw Util.unexpectedNull("id", "bookingTypeId", reader)
                    }
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    result3 = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties present: call the primary constructor directly
        return if (mask0 == 0xfffffff0.toInt()) {
            BookingType(
                id = result0!!,
                name = result1,
                shortName = result2,
                deleted = result3
            )
        } else {
            // Looked up once and stored in the volatile field so later partial objects skip the
            // reflection lookup.
            val localConstructor = constructorRef ?:
            BookingType::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Set bits in mask0 make the constructor use that parameter's default; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(result0, result1, result2, result3, mask0, null)
        }
    }

    /**
     * Writes all four keys in a fixed order; whether null values are emitted depends on the
     * writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: BookingType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingTypeId")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }
}
