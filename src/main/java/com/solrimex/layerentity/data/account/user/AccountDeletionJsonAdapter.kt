/*
 * Converts AccountDeletion to and from JSON with Moshi's streaming reader and writer. fromJson
 * starts both fields as null and fills them from the matching keys, so a missing key and an
 * explicit JSON null give the same result. toJson writes both names for any non-null value and
 * refuses null.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountDeletionJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDeletion>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("requestSubmitted", "requestedAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requestSubmitted")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestedAt")

    override fun fromJson(reader: JsonReader): AccountDeletion {
        reader.beginObject()
        var requestSubmitted: Boolean? = null
        var requestedAt: String? = null

        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for an unknown
            // key. The unknown key's name and value are then skipped so the loop can read the next
            // entry.
            when (reader.selectName(options)) {
                0 -> requestSubmitted = nullableBooleanAdapter.fromJson(reader)
                1 -> requestedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountDeletion(
            requestSubmitted = requestSubmitted,
            requestedAt = requestedAt
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountDeletion?) {
        // Null input is rejected here. Callers that need to write nulls must use the nullSafe
        // wrapper that the message names.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("requestSubmitted")
        nullableBooleanAdapter.toJson(writer, value.requestSubmitted)
        writer.name("requestedAt")
        nullableStringAdapter.toJson(writer, value.requestedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountDeletion)"
}
