/*
 * Converts GetSmartCardResponse to and from a JSON object with five optional keys. Each key has
 * its own nested Moshi adapter, obtained once in the constructor. While reading, a bitmask records
 * which keys appeared, and that mask decides whether the plain constructor or a reflective
 * default-arguments constructor builds the result. The reflective constructor is looked up the
 * first time it is needed and then kept in a volatile field shared by later calls. Writing always
 * emits all five keys in a fixed order.
 */
package com.solrimex.layernetwork.smartcard.response

import com.solrimex.layerentity.data.smartcard.ActivationLogs
import com.solrimex.layerentity.data.smartcard.Address
import com.solrimex.layerentity.data.smartcard.MySmartCard
import com.solrimex.layerentity.data.smartcard.ReplacementAvailability
import com.solrimex.layerentity.data.smartcard.ReplacementRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSmartCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSmartCardResponse>() {

    /**
     * selectName returns an index into these names, so their order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mySmartCard", "activationLogs", "replacementAvailability", "replacementRequest",
        "address"
    )

    private val nullableMySmartCardAdapter: JsonAdapter<MySmartCard?> =
        moshi.adapter(MySmartCard::class.java, emptySet(), "mySmartCard")

    private val nullableActivationLogsAdapter: JsonAdapter<ActivationLogs?> =
        moshi.adapter(ActivationLogs::class.java, emptySet(), "activationLogs")

    private val nullableReplacementAvailabilityAdapter: JsonAdapter<ReplacementAvailability?> =
        moshi.adapter(
            ReplacementAvailability::class.java,
            emptySet(), "replacementAvailability"
        )

    private val nullableReplacementRequestAdapter: JsonAdapter<ReplacementRequest?> =
        moshi.adapter(ReplacementRequest::class.java, emptySet(), "replacementRequest")

    /**
     * Building List<Address> as a parameterized type lets Moshi resolve an adapter for the Address
     * elements rather than for a raw List.
     */
    private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Address::class.java
            ), emptySet(), "address"
        )

    /**
     * fromJson fills this lazily. It is volatile so a reference written by one thread is visible
     * to others, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetSmartCardResponse>? = null

    override fun toString(): String {
        // The capacity of 42 is exactly 21 + 20 + 1, the lengths of the three appended pieces.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("GetSmartCardResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): GetSmartCardResponse {
        reader.beginObject()
        var mySmartCard: MySmartCard? = null
        var activationLogs: ActivationLogs? = null
        var replacementAvailability: ReplacementAvailability? = null
        var replacementRequest: ReplacementRequest? = null
        var address: List<Address>? = null

        // All bits start set, and reading a key clears its bit, so a bit still set means that key
        // was absent. An explicit JSON null also clears the bit.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { // Deserialize mySmartCard field
                    mySmartCard = nullableMySmartCardAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                    continue
                }
                1 -> { // Deserialize activationLogs field
                    activationLogs = nullableActivationLogsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                    continue
                }
                2 -> { // Deserialize replacementAvailability field
                    replacementAvailability = nullableReplacementAvailabilityAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                    continue
                }
                3 -> { // Deserialize replacementRequest field
                    replacementRequest = nullableReplacementRequestAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                    continue
                }
                4 -> { // Deserialize address field
                    address = nullableListOfAddressAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                    continue
                }
            }
        }
        reader.endObject()



        // -32 is -1 with bits 0 through 4 cleared, which means all five keys were present and no
        // defaults are needed.
        if (mask == -32) {
            return GetSmartCardResponse(
                mySmartCard = mySmartCard,
                activationLogs = activationLogs,
                replacementAvailability = replacementAvailability,
                replacementRequest = replacementRequest,
                address = address
            )
        }

        // At least one key was missing. For example, if only mySmartCard and address arrive, the
        // mask is -1 & ~1 & ~16 = -18. Bits 1 to 3 stay set, so the Kotlin default-arguments
        // constructor gives activationLogs, replacementAvailability and replacementRequest their
        // declared defaults.
        var localConstructor: Constructor<GetSmartCardResponse>? = constructorRef

        if (localConstructor == null) {
            // The parameter list is the five fields followed by the Int mask and the marker type,
            // matching that constructor's signature. getDeclaredConstructor throws if no such
            // constructor exists.
            localConstructor = GetSmartCardResponse::class.java.getDeclaredConstructor(
                MySmartCard::class.java, ActivationLogs::class.java, ReplacementAvailability::class.java,
                ReplacementRequest::class.java, List::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!
            constructorRef = localConstructor
        }

        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            mySmartCard,
            activationLogs,
            replacementAvailability,
            replacementRequest,
            address,
            mask,
            null
        )

    }

    override fun toJson(writer: JsonWriter, value_: GetSmartCardResponse?) {
        // A null value is rejected here, so callers who want null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mySmartCard")
        nullableMySmartCardAdapter.toJson(writer, value_.mySmartCard)
        writer.name("activationLogs")
        nullableActivationLogsAdapter.toJson(writer, value_.activationLogs)
        writer.name("replacementAvailability")
        nullableReplacementAvailabilityAdapter.toJson(writer, value_.replacementAvailability)
        writer.name("replacementRequest")
        nullableReplacementRequestAdapter.toJson(writer, value_.replacementRequest)
        writer.name("address")
        nullableListOfAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
