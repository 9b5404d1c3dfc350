/*
 * Reads and writes ReimburseOpenRequestList as a JSON object holding one array under
 * fuelReimbursements. The array and its elements are handed to a list adapter that Moshi builds
 * for List<FuelReimbursement>. A missing key falls back to an empty list, while an explicit null
 * for the whole array is rejected.
 */
package com.solrimex.layernetwork.user.account.fuel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReimburseOpenRequestListJsonAdapter(moshi: Moshi) : JsonAdapter<ReimburseOpenRequestList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fuelReimbursements")
    private val listOfNullableFuelReimbursementAdapter: JsonAdapter<List<FuelReimbursement?>> =
        moshi.adapter<List<FuelReimbursement?>>(
            Types.newParameterizedType(List::class.java, FuelReimbursement::class.java),
            emptySet(),
            "fuelReimbursements",
        )

    override fun fromJson(reader: JsonReader): ReimburseOpenRequestList {
        reader.beginObject()
        // This starts as an empty list to match the data class default, so {} decodes to an empty
        // list instead of failing.
        var fuelReimbursements: List<FuelReimbursement?> = ArrayList()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null elements are left to the list adapter; only a null for the whole array
                    // reaches this throw, which reports both the property name and the JSON name.
                    fuelReimbursements = listOfNullableFuelReimbursementAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fuelReimbursements",
                            "fuelReimbursements",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReimburseOpenRequestList(
            fuelReimbursements = fuelReimbursements,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReimburseOpenRequestList?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("fuelReimbursements")
        listOfNullableFuelReimbursementAdapter.toJson(writer, value_.fuelReimbursements)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length of the result: 21 characters of prefix, 24 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ReimburseOpenRequestList")
        append(')')
    }
}
