/*
 * Converts PriceAdjustment to and from a JSON object with "day" and "hour" keys, handing each
 * value to a nullable Float adapter taken from the given Moshi instance. fromJson records in a bit
 * mask which keys appeared. When both keys appear it calls the constructor directly. Otherwise it
 * calls the defaults constructor, found by reflection, so missing keys keep their 0f defaults.
 * That constructor is cached in a volatile field after the first lookup.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceAdjustmentJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAdjustment>() {
    /**
     * Position in this list is what selectName returns: 0 for day, 1 for hour, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "hour")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "day")

    @Volatile
    private var constructorRef: Constructor<PriceAdjustment>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("PriceAdjustment")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PriceAdjustment {
        reader.beginObject()
        var day: Float? = null
        var hour: Float? = null
        // Each property read from the JSON clears its bit; set bits fall back to constructor defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hour = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. E.g. JSON holding
        // only "day" leaves mask0 = -2, which takes the reflective path so hour gets its 0f
        // default. An explicit "day": null still yields a null day, not the default.
        if (mask0 == -4) {
            return PriceAdjustment(day, hour)
        }
        // Concurrent first calls may each perform the lookup, but every call after a stored value
        // reuses the cached constructor.
        val localConstructor: Constructor<PriceAdjustment> = this.constructorRef
            ?: PriceAdjustment::class.java.getDeclaredConstructor(
                Float::class.javaObjectType,
                Float::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // mask0 tells the constructor which arguments to replace with defaults, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(day, hour, mask0, null)
    }

    /**
     * A null value throws instead of writing; null fields are still passed to the Float adapter
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: PriceAdjustment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        nullableFloatAdapter.toJson(writer, value_.day)
        writer.name("hour")
        nullableFloatAdapter.toJson(writer, value_.hour)
        writer.endObject()
    }
}
