/*
 * Converts DriverLicenceUpdateRequest to and from a JSON object with the keys eligibility and
 * suggestedDamageCovers. Each value is delegated to an adapter obtained once from the Moshi
 * instance at construction. fromJson accepts the names in any order, and toJson writes them in a
 * fixed order.
 */
package com.solrimex.layernetwork.driverlicense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DriverLicenceUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DriverLicenceUpdateRequest>() {
    /**
     * Option indexes follow this order, 0 for eligibility and 1 for suggestedDamageCovers,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eligibility", "suggestedDamageCovers")
    private val nullableEligibilityAdapter: JsonAdapter<Eligibility?> = moshi.adapter(Eligibility::class.java, emptySet(), "eligibility")
    /**
     * Types.newParameterizedType builds the List<SuggestedDamageCover> type so that Moshi returns
     * a list adapter rather than one for a single cover.
     */
    private val nullableListOfNullableSuggestedDamageCoverAdapter: JsonAdapter<List<SuggestedDamageCover?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedDamageCover::class.java), emptySet(), "suggestedDamageCovers")
    override fun fromJson(reader: JsonReader): DriverLicenceUpdateRequest {
        reader.beginObject()
        // Keys absent from the input leave these null, so {} yields a request with both fields
        // null. A repeated key keeps its last value.
        var eligibility: Eligibility? = null
        var suggestedDamageCovers: List<SuggestedDamageCover?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eligibility = nullableEligibilityAdapter.fromJson(reader)
                1 -> suggestedDamageCovers =
                        nullableListOfNullableSuggestedDamageCoverAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // then its whole value are skipped, letting unknown fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverLicenceUpdateRequest(eligibility, suggestedDamageCovers)
    }

    override fun toJson(writer: JsonWriter, value: DriverLicenceUpdateRequest?) {
        // A null request is rejected. Callers that need null written must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligibility")
        nullableEligibilityAdapter.toJson(writer, value.eligibility)
        writer.name("suggestedDamageCovers")
        nullableListOfNullableSuggestedDamageCoverAdapter.toJson(writer, value.suggestedDamageCovers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DriverLicenceUpdateRequest" + ')'
    }
}
