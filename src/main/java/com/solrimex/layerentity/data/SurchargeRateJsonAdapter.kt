/*
 * Reads and writes SurchargeRate as a JSON object with the keys "paymentMethod", "name" and
 * "rate", using one nullable string adapter for all three. fromJson records the keys it finds in a
 * bitmask. If all three appeared, it calls the constructor directly; otherwise it calls a cached
 * reflective constructor that applies defaults to the absent ones. toJson writes the three keys in
 * a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [SurchargeRate]; all fields are optional.
 */
class SurchargeRateJsonAdapter(moshi: Moshi) : JsonAdapter<SurchargeRate>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentMethod", "name", "rate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethod")

    @Volatile
    private var constructorRef: Constructor<SurchargeRate>? = null

    override fun fromJson(reader: JsonReader): SurchargeRate {
        var paymentMethod: String? = null
        var name: String? = null
        var rate: String? = null
        // Bits 0, 1 and 2 stand for paymentMethod, name and rate. Each bit is cleared when its key
        // is read, and a bit that is still set asks the constructor for that field's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    rate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared. If only "rate" arrives, the mask is -5, so
        // paymentMethod and name are defaulted. Every SurchargeRate default is null, so the result
        // matches passing the nulls directly.
        if (mask == -8) {
            return SurchargeRate(paymentMethod, name, rate)
        }

        val localConstructor = constructorRef ?: SurchargeRate::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the marker parameter named in the lookup above.
        return localConstructor.newInstance(paymentMethod, name, rate, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SurchargeRate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("rate")
        nullableStringAdapter.toJson(writer, value.rate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SurchargeRate)"
}
