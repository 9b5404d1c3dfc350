/*
 * Reads and writes ADriver JSON by hand with Moshi's streaming API, matching the four JSON keys by
 * their index in OPTIONS. fromJson seeds locals with the data class defaults and overwrites them
 * as keys arrive. It builds the object only after the reader leaves the JSON object. toJson writes
 * all four names for every non-null value.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ADriverJsonAdapter(moshi: Moshi) : JsonAdapter<ADriver>() {

    /**
     * The positions in this list are the indices that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
        "formattedName", "publicId", "isAccountOwner", "isSelected"
    )
    private val STRING: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "driverName")
    private val BOOLEAN: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAccountOwner")

    override fun toString(): String = "GeneratedJsonAdapter(ADriver)"

    override fun fromJson(reader: JsonReader): ADriver {
        // Absent fields keep the ADriver constructor defaults
        var driverName: String? = ""
        var publicId: String? = ""
        var isAccountOwner = false
        var isSelected = true

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"publicId":"x","extra":1}, publicId selects index 1, while extra gives
            // -1 and falls to else, which skips both its name and its value.
            when (reader.selectName(OPTIONS)) {
                0 -> driverName = STRING.fromJson(reader)
                1 -> publicId = STRING.fromJson(reader)
                // A JSON null for either boolean throws instead of keeping the default, whereas a
                // JSON null string is accepted and stored as null.
                2 -> isAccountOwner = BOOLEAN.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAccountOwner", "isAccountOwner", reader)
                3 -> isSelected = BOOLEAN.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ADriver(
            driverName = driverName,
            public_id = publicId,
            isAccountOwner = isAccountOwner,
            isSelected = isSelected
        )
    }

    override fun toJson(writer: JsonWriter, value: ADriver?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("formattedName"); STRING.toJson(writer, v.driverName)
        writer.name("publicId"); STRING.toJson(writer, v.public_id)
        writer.name("isAccountOwner"); BOOLEAN.toJson(writer, v.isAccountOwner)
        writer.name("isSelected"); BOOLEAN.toJson(writer, v.isSelected)
        writer.endObject()
    }
}
