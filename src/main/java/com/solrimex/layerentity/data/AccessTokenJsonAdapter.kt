/*
 * Converts AccessToken to and from JSON with Moshi. fromJson accepts the keys in any order and
 * records the ones it has seen in a bit mask. When all three are present it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor, so absent keys get the
 * class defaults instead of null. toJson always writes the same three names in a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AccessToken>() {


    /**
     * selectName returns the index into this list, so the when branches 0, 1 and 2 depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "accessTokenHash",
            "consumerKey",
            "expires")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessTokenHash")

    @Volatile
    private var constructorRef: Constructor<AccessToken>? = null

    /**
     * The capacity of 33 is the exact length of "GeneratedJsonAdapter(AccessToken)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AccessToken").append(')')
    }

    override fun fromJson(reader: JsonReader): AccessToken? {
        reader.beginObject()
        var accessTokenHash: String? = null
        var consumerKey: String? = null
        var expires: String? = null
        // Starts with every bit set. Each key that is read clears its bit, and any bit still set
        // later tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null sets the property to null, and
                    // clearing the bit stops the default from replacing it.
                    accessTokenHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    consumerKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    expires = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties present: no defaults needed
        return if (mask0 == -8) {
            AccessToken(
                    accessTokenHash = accessTokenHash,
                    consumerKey = consumerKey,
                    expires = expires
            )
        } else {
            var constructorRef = this.constructorRef
            // Looked up once and then cached. The field is volatile, so other threads see the
            // cached value, and a race only repeats the lookup.
            if (constructorRef == null) {
                constructorRef = AccessToken::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the DefaultConstructorMarker slot, which only marks this as
            // the synthetic constructor.
            constructorRef.newInstance(
                    accessTokenHash,
                    consumerKey,
                    expires,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccessToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessTokenHash")
        nullableStringAdapter.toJson(writer, value_.accessTokenHash)

        writer.name("consumerKey")
        nullableStringAdapter.toJson(writer, value_.consumerKey)

        writer.name("expires")
        nullableStringAdapter.toJson(writer, value_.expires)

        writer.endObject()
    }
}
