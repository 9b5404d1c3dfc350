/*
 * Moshi adapter that converts between a JSON object and AccessTokenResponse, reading the
 * "accessTokens" array through a list adapter and ignoring other keys. As in the surcharge
 * adapter, a bit mask records whether the key appeared and so chooses between the primary
 * constructor and the cached Kotlin defaults constructor.
 */
package com.solrimex.layernetwork.token.access

import com.solrimex.layerentity.data.AccessToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accessTokens")

    /**
     * The list adapter comes from Moshi for the parameterized type List<AccessToken>, so element
     * parsing goes to whatever adapter Moshi has for AccessToken.
     */
    private val listOfAccessTokenAdapter = moshi
        .adapter<List<AccessToken>>(
        Types.newParameterizedType(
            List::class.java,
            AccessToken::class.java
        ),
        emptySet(),
        "accessTokens"
    )

    override fun fromJson(reader: JsonReader): AccessTokenResponse {
        var accessTokens: List<AccessToken>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    accessTokens = listOfAccessTokenAdapter.fromJson(reader)
                    // Unlike the nullable surcharges field, a JSON null here fails with
                    // unexpectedNull because the property type is non-null.
                    if (accessTokens == null) {
                        throw Util.unexpectedNull(
                            "accessTokens", "accessTokens", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor; otherwise let the defaults constructor fill the gaps
        return if (mask0 == -2) {
            // The !! holds because bit 0 is cleared only after a non-null list has been assigned.
            AccessTokenResponse(accessTokens!!)
        } else {
            // This branch runs when the key is absent; mask0 stays -1, so {} yields the default
            // empty list.
            val constructor: Constructor<AccessTokenResponse> =
                this.constructorRef
                    ?: AccessTokenResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            constructor.newInstance(
                accessTokens,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccessTokenResponse?) {
        // Null values must be handled by a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values." )
        }
        writer.beginObject()
        writer.name("accessTokens")
        listOfAccessTokenAdapter.toJson(writer, value_.accessTokens)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "AccessTokenResponse" + ")")
    }

    @Volatile
    private var constructorRef: Constructor<AccessTokenResponse>? = null
}
