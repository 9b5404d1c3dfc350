/*
 * Converts PaymentDetails to and from JSON objects with Moshi. fromJson tracks in a bit mask which
 * of the four known keys appeared. It uses the plain constructor when all four were present, and
 * otherwise a defaults-aware constructor found by reflection and cached. toJson writes all four
 * keys every time.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDetails>() {
    /**
     * The order matches the when branches in fromJson, from token at 0 through default at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "imageUrl", "number",
            "default")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class
        .javaObjectType, emptySet(), "default")

    /**
     * Found on the first use of the defaults path and then reused. Concurrent first calls may each
     * look it up, and they get the same result.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentDetails>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PaymentDetails").append(')')
        }

    override fun fromJson(reader: JsonReader): PaymentDetails {
        var token: String? = null
        var imageUrl: String? = null
        var number: String? = null
        var default: Boolean? = null

        // Starts with every bit set, and reading key i clears bit i. Explicit JSON nulls clear the
        // bit too, so only absent keys keep their bits.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // token
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // imageUrl
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // number
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // default
                    default = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff0 has the low four bits clear, meaning every key was present.
        return if (mask0 == 0xfffffff0.toInt()) {
            PaymentDetails(token, imageUrl, number, default)
        } else {
            // Example: JSON missing default leaves bit 0x8 set, so mask0 is 0xfffffff8 and the
            // constructor substitutes false for default. The final null argument fills the marker
            // parameter.
            val localConstructor: Constructor<PaymentDetails> =
                    this.constructorRef ?: PaymentDetails::class.java.getDeclaredConstructor(String::class
                            .java, String::class.java, String::class.java, Boolean::class
                            .javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(token, imageUrl, number, default, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)

        writer.name("default")
        nullableBooleanAdapter.toJson(writer, value.default)

        writer.endObject()
    }
}
