/*
 * Reads and writes VehicleFeature JSON objects with Moshi. fromJson walks the object's keys, hands
 * each known key to an int or nullable-string adapter, and records in a bit mask which keys were
 * present. It builds the object directly when both keys were seen; otherwise it uses the Kotlin
 * defaults constructor, so missing fields keep their declared defaults. toJson writes both keys in
 * a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class VehicleFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleFeature>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Caches the reflective defaults constructor after its first lookup. It is volatile so other
     * threads see the cached value, and a race at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleFeature>? = null
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VehicleFeature").append(')') }

    override fun fromJson(reader: JsonReader): VehicleFeature {
        // This 0 is only a placeholder: if "id" is absent, bit 0 stays set and the constructor
        // supplies the declared default, so {"name":"x"} yields id -1, not 0.
        var id: Int? = 0
        var name: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the int adapter returns null, an unexpected-null exception naming id is
                    // thrown instead of storing it.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, which happens only when both "id" and "name" were
        // read.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VehicleFeature(
                id = id!!,
                name = name
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VehicleFeature> = this.constructorRef ?:
                    VehicleFeature::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                    }
            return localConstructor.newInstance(
                id,
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VehicleFeature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
