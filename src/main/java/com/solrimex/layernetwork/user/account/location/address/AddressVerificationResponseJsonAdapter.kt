/*
 * Reads and writes AddressVerificationResponse as a JSON object with the keys addresses, messages
 * and userMessages. fromJson matches each key by its index in options and hands the value to the
 * list or string adapter. It records which keys appeared, so only those overwrite the defaults of
 * a fresh instance. toJson writes all three keys every time and passes any null field to the
 * delegate adapter.
 */
package com.solrimex.layernetwork.user.account.location.address

import com.solrimex.layerentity.data.account.user.Addresses
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "unused")
class AddressVerificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressVerificationResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is addresses, 1 is messages and
     * 2 is userMessages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addresses", "messages",
            "userMessages")

    private val nullableListOfAddressesAdapter: JsonAdapter<List<Addresses>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Addresses::class.java),
            emptySet(), "addresses")

    /**
     * This one string adapter serves both messages and userMessages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "messages")

    override fun fromJson(reader: JsonReader): AddressVerificationResponse? {
        var result: AddressVerificationResponse? = null
        reader.beginObject()
        var addresses: List<Addresses>? = null
        var messages: String? = null
        var userMessages: String? = null

        // These flags separate an absent key from one given as JSON null. {"messages":null} sets
        // messages to null, while leaving the key out keeps the default empty string.
        var addressesSet = false
        var messagesSet = false
        var userMessagesSet = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value wins, because each branch simply
                // reassigns its local.
                0 -> {
                    addresses = nullableListOfAddressesAdapter.fromJson(reader)
                    addressesSet = true
                }
                1 -> {
                    messages = nullableStringAdapter.fromJson(reader)
                    messagesSet = true
                }
                2 -> {
                    userMessages = nullableStringAdapter.fromJson(reader)
                    userMessagesSet = true
                }
            }
        }

        reader.endObject()
        // Fields missing from the JSON keep the constructor defaults
        result = AddressVerificationResponse()

        if (addressesSet) {
            result!!.addresses = addresses
        }

        if (messagesSet) {
            result!!.messages = messages
        }

        if (userMessagesSet) {
            result!!.userMessages = userMessages
        }

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressVerificationResponse?
    ) {
        // A null value is rejected here. Wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("addresses")
            this.nullableListOfAddressesAdapter.toJson(writer as JsonWriter, value_.addresses)
            writer.name("messages")
            this.nullableStringAdapter.toJson(writer as JsonWriter, value_.messages)
            writer.name("userMessages")
            this.nullableStringAdapter.toJson(writer as JsonWriter, value_.userMessages)
            writer.endObject()
        }
    }

    /**
     * Returns "GeneratedJsonAdapter(AddressVerificationResponse)". The builder is sized to exactly
     * that length.
     */
    override fun toString(): String {
        val capacity = "GeneratedJsonAdapter(AddressVerificationResponse)".length
        val builder = StringBuilder(capacity)
        builder.append("GeneratedJsonAdapter(")
        builder.append("AddressVerificationResponse").append(')')
        return java.lang.String.valueOf(builder.toString())
    }
}
