/*
 * Reads and writes ExtraInformation as a JSON object holding only readyForActivation, whose value
 * goes through a nullable Boolean adapter from the given Moshi. fromJson tracks which keys it saw
 * in a bitmask, and the mask picks either a direct constructor call or a reflective one that
 * applies the class default. The reflective constructor is cached across calls.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ExtraInformation] class using Moshi.
 *
 * This is just a normal moshi adapter implementation.
 */
class ExtraInformationJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraInformation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("readyForActivation")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "readyForActivation"
    )

    @Volatile
    private var constructorRef: Constructor<ExtraInformation>? = null
    /**
     * 38 is the exact length: 21 prefix characters, 16 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 38) {
            append("GeneratedJsonAdapter(").append("ExtraInformation").append(')')
        }

    override fun fromJson(reader: JsonReader): ExtraInformation {
        var readyForActivation: Boolean? = null
        // Every bit starts set. Reading readyForActivation clears bit 0 even when its value is
        // JSON null, so an explicit null is kept instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    readyForActivation = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2, meaning the key was seen. For {} the mask stays -1, and the defaults
        // constructor fills in the value.
        return if (mask0 == 0xfffffffe.toInt()) {
// All parameters with defaults are set, construct the instance directly.
            ExtraInformation(
                readyForActivation = readyForActivation
            )
        } else {
// Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ExtraInformation> = this.constructorRef ?:
            (ExtraInformation::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class
                .javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                    also { this.constructorRef = it })
            // Arguments follow the looked-up signature: the value, then the mask, then null in the
            // marker slot.
            localConstructor.newInstance(
                readyForActivation,
                mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExtraInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readyForActivation")
        nullableBooleanAdapter.toJson(writer, value_.readyForActivation)
        writer.endObject()
    }
}
