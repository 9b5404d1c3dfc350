/*
 * Reads and writes Driver as JSON for Moshi while keeping the Kotlin default for name when the key
 * is absent. fromJson records in a bit mask which keys appeared. It then calls either the ordinary
 * constructor or the defaults-aware one, which is found by reflection and cached.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverJsonAdapter(moshi: Moshi) : JsonAdapter<Driver>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * uses may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Driver>? = null

    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Driver").append(')') }

    public override fun fromJson(reader: JsonReader): Driver {
        var name: String? = null
        // All bits set means every parameter is still unset; bit 0 belongs to name.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":null} clears bit 0, giving 0xfffffffe, so Driver(name = null) keeps the
        // explicit null. With {} the mask stays -1, and the defaults constructor gets the set bit
        // and uses the empty string instead.
        return if (mask0 == 0xfffffffe.toInt()) {
            Driver(
                name = name
            )
        } else {
            val localConstructor = constructorRef
                ?: Driver::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(name, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Driver?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
