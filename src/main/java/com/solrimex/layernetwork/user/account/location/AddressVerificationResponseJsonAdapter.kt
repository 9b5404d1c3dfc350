/*
 * Converts AddressVerificationResponse to and from JSON with Moshi. fromJson reads the three known
 * keys into locals and records which keys appeared in a bit mask. If all three appeared, it calls
 * the constructor directly. Otherwise it calls a reflective constructor that applies the class
 * defaults to the missing keys, and that constructor is cached after its first lookup. toJson
 * always writes all three keys in a fixed order.
 */
package com.solrimex.layernetwork.user.account.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/* ktlint-disable */
class AddressVerificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter <AddressVerificationResponse>() {

    /** List of keys for name seeking */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result", "code", "messages"
    )

    /** JsonAdapter for [Boolean]. */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "result")

    /** JsonAdapter for [Int]. */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    /** JsonAdapter for [String]. */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messages")

    /** Constructor that applies default values for properties missing from the JSON. */
    @Volatile
    private var constructorRef: Constructor<AddressVerificationResponse>? =
        null

    override fun toString(): String =
        "GeneratedJsonAdapter(AddressVerificationResponse)"

    override fun fromJson(reader: JsonReader): AddressVerificationResponse {
        var result: Boolean? = null
        var code: Int? = null
        var messages: String? = null
        // Starts with every bit set, and each recognised key clears its own bit: result clears 1,
        // code clears 2, messages clears 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its default.
                    result = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    messages = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared, so every key was present. For example,
        // JSON holding only "code" leaves mask0 at 0xfffffffd, and the else branch runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            AddressVerificationResponse(
                result = result,
                code = code,
                messages = messages
            )
        } else {
            val localConstructor: Constructor<AddressVerificationResponse> =
                this.constructorRef ?:
                AddressVerificationResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask is passed on, and its set bits select the defaults false, -1 and "" for the
            // absent keys.
            localConstructor.newInstance(
                result,
                code,
                messages,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressVerificationResponse?) {
        if (value_ == null) {
            // A null value is rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // Null properties are written as JSON null, so the key is never dropped.
        nullableBooleanAdapter.toJson(writer, value_.result)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("messages")
        nullableStringAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
