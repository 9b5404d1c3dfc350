/*
 * Reads and writes ReplaceSmartCardResponse as a JSON object with requestId and address, and one
 * shared nullable String adapter handles both keys. fromJson tracks which keys are present in a
 * bitmask. Absent keys keep the data class's empty-string defaults, which takes a cached
 * reflective constructor.
 */
package com.solrimex.layernetwork.smartcard.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplaceSmartCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplaceSmartCardResponse>() {

    /**
     * This order fixes indices 0 and 1, which the branches in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "address")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    @Volatile
    private var constructorRef: Constructor<ReplaceSmartCardResponse>? = null

    override fun toString(): String {
        // 46 is the 21 + 24 + 1 characters appended.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("ReplaceSmartCardResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ReplaceSmartCardResponse {
        reader.beginObject()
        var requestId: String? = null
        var address: String? = null
        // Bit 0 stands for requestId and bit 1 for address. Reading a key clears its bit even when
        // its value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { // Deserialize requestId field
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                    continue
                }
                1 -> { // Deserialize address field
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                    continue
                }
            }
        }
        reader.endObject()



        // -4 means both bits are cleared, so both values come straight from the JSON, nulls
        // included.
        if (mask == -4) {
            return ReplaceSmartCardResponse(
                requestId = requestId,
                address = address
            )
        }

        // Here at least one key was absent. If only requestId is sent, the mask is -2, bit 1 stays
        // set, and address becomes "" rather than null.
        var localConstructor: Constructor<ReplaceSmartCardResponse>? = constructorRef

        if (localConstructor == null) {
            localConstructor = ReplaceSmartCardResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!
            constructorRef = localConstructor
        }

        // The mask tells the constructor which parameters take their defaults, and the final null
        // fills the marker parameter.
        return localConstructor.newInstance(requestId, address, mask, null)

    }

    override fun toJson(writer: JsonWriter, value_: ReplaceSmartCardResponse?) {
        // Null input throws rather than writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
