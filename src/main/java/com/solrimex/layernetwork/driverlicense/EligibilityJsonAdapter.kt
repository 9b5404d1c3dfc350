/*
 * Moshi adapter for Eligibility that reads a JSON object field by field and writes the same three
 * keys back in a fixed order. Both string fields share one String adapter, while isEligible uses a
 * separate Boolean adapter. Unknown keys are skipped, and missing ones stay null.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EligibilityJsonAdapter(moshi: Moshi) : JsonAdapter<Eligibility>() {
    /**
     * The order of these names fixes the indexes selectName returns: 0, 1 and 2 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notEligibleReasonMessage",
        "isEligible",
        "notEligibleReasonType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "notEligibleReasonMessage")
    /**
     * javaObjectType asks for the boxed Boolean, whose adapter can return null rather than needing
     * a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEligible")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Eligibility" + ")"
    }

    override fun fromJson(reader: JsonReader): Eligibility {
        var notEligibleReasonMessage: String? = null
        var isEligible: Boolean? = null
        var notEligibleReasonType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notEligibleReasonMessage = nullableStringAdapter.fromJson(reader)
                1 -> isEligible = nullableBooleanAdapter.fromJson(reader)
                2 -> notEligibleReasonType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"isEligible":false} gives Eligibility(null, false, null).
        return Eligibility(notEligibleReasonMessage, isEligible, notEligibleReasonType)
    }

    override fun toJson(writer: JsonWriter, value_: Eligibility?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, and null values are passed on to the nested adapters.
        writer.name("notEligibleReasonMessage")
        nullableStringAdapter.toJson(writer, value_.notEligibleReasonMessage)
        writer.name("isEligible")
        nullableBooleanAdapter.toJson(writer, value_.isEligible)
        writer.name("notEligibleReasonType")
        nullableStringAdapter.toJson(writer, value_.notEligibleReasonType)
        writer.endObject()
    }
}
