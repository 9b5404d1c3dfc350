/*
 * Reads and writes BookingUsageRate as a JSON object with hourlyRate and dailyRate, both through
 * one nullable string adapter. fromJson records in a bitmask which keys appeared and skips unknown
 * ones. With both keys present it calls the primary constructor; otherwise it uses a reflected
 * defaults-aware constructor cached after first use.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BookingUsageRateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingUsageRate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hourlyRate", "dailyRate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "hourlyRate")

    @Volatile
    private var constructorRef: Constructor<BookingUsageRate>? = null

    /**
     * Capacity 38 equals the length of the resulting label.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BookingUsageRate").append(')') }

    override fun fromJson(reader: JsonReader): BookingUsageRate {
        var result0: String? = null
        var result1: String? = null
        // Example: a body holding only hourlyRate clears bit 0, leaving 0xfffffffe, so dailyRate
        // falls back to its empty-string default; an explicit null still clears the bit and keeps
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties present: call the primary constructor directly
        return if (mask0 == 0xfffffffc.toInt()) {
            BookingUsageRate(
                hourlyRate = result0,
                dailyRate = result1
            )
        } else {
            val localConstructor = constructorRef ?:
            BookingUsageRate::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter, and set mask bits select default
            // values.
            localConstructor.newInstance(result0, result1, mask0, null)
        }
    }

    /**
     * Writes both keys in fixed order; nulls appear only if the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: BookingUsageRate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hourlyRate")
        nullableStringAdapter.toJson(writer, value_.hourlyRate)
        writer.name("dailyRate")
        nullableStringAdapter.toJson(writer, value_.dailyRate)
        writer.endObject()
    }
}
