/*
 * Converts SuggestedDamageCover to and from a JSON object with five keys. Every constructor
 * parameter is nullable and has no default, so fromJson simply collects whatever keys appear and
 * calls the primary constructor, leaving any absent key null. toJson writes all five names in a
 * fixed order.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SuggestedDamageCoverJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedDamageCover>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "excessType",
            "planId", "premiumAccessDesc", "standardAccessDesc")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * The boxed Integer type lets a JSON null come back as a null planId instead of failing as a
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "planId")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SuggestedDamageCover").append(')') }

    override fun fromJson(reader: JsonReader): SuggestedDamageCover {
        var description: String? = null
        var excessType: String? = null
        var planId: Int? = null
        var premiumAccessDesc: String? = null
        var standardAccessDesc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order of names in options: 0 description, 1 excessType, 2
            // planId, 3 premiumAccessDesc and 4 standardAccessDesc; -1 is any other key.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> excessType = nullableStringAdapter.fromJson(reader)
                // A number that is not a whole int, such as 1.5, makes the Int adapter throw
                // instead of rounding.
                2 -> planId = nullableIntAdapter.fromJson(reader)
                3 -> premiumAccessDesc = nullableStringAdapter.fromJson(reader)
                4 -> standardAccessDesc = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra keys don't break
                    // parsing; a duplicated known key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuggestedDamageCover(
                description = description,
                excessType = excessType,
                planId = planId,
                premiumAccessDesc = premiumAccessDesc,
                standardAccessDesc = standardAccessDesc
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedDamageCover?) {
        // Null values are rejected here; a caller that needs to write nullable values must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("excessType")
        nullableStringAdapter.toJson(writer, value_.excessType)
        writer.name("planId")
        nullableIntAdapter.toJson(writer, value_.planId)
        writer.name("premiumAccessDesc")
        nullableStringAdapter.toJson(writer, value_.premiumAccessDesc)
        writer.name("standardAccessDesc")
        nullableStringAdapter.toJson(writer, value_.standardAccessDesc)
        writer.endObject()
    }
}
