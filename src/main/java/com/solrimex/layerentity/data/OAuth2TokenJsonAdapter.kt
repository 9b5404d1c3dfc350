/*
 * Converts OAuth2Token to and from JSON with Moshi, reading the four snake_case keys and writing
 * all of them back. While reading, fromJson records which keys appeared in a bit mask. If all four
 * appeared, it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, so any missing field gets its declared default. That reflective
 * constructor is looked up once and then kept in a volatile field.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("SpellCheckingInspection")
class OAuth2TokenJsonAdapter(moshi: Moshi) : JsonAdapter<OAuth2Token>() {
    /**
     * The order of this list fixes the indices 0 to 3 that selectName returns and that the
     * branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
        "expires_in", "token_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "accessToken")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "expiresIn")

    @Volatile
    private var constructorRef: Constructor<OAuth2Token>? = null

    override fun fromJson(reader: JsonReader): OAuth2Token {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Int? = null
        var tokenType: String? = null
        // The mask starts with every bit set. Reading each key clears its bit: 1, 2, 4 or 8, in
        // field order. A bit still set tells the default constructor to use that parameter's
        // default. An explicit JSON null still clears the bit, so the field becomes null, not its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value. If a key repeats, the later
                    // value overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    expiresIn = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tokenType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // If only the low four bits are cleared, every key was seen. For example, with only
        // access_token and expires_in present, mask0 is 0xfffffffa, so refreshToken and tokenType
        // become empty strings.
        return if (mask0 == 0xfffffff0.toInt()) {
            OAuth2Token(
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn,
                tokenType = tokenType
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // This is the signature of the synthetic default-argument constructor: the four
                // fields, then the int mask, then the marker type. The call below passes null for
                // the marker.
                constructorRef = OAuth2Token::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            constructorRef!!.newInstance(
                accessToken,
                refreshToken,
                expiresIn,
                tokenType,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter,
        value_: OAuth2Token?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field name is written even when its value is null. Whether that null actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        nullableIntAdapter.toJson(writer, value_.expiresIn)
        writer.name("token_type")
        nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.endObject()
    }
    
    /**
     * The capacity of 33 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OAuth2Token").append(')')
    }
}
