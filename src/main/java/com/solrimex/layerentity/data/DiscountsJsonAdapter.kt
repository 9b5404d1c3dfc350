/*
 * Reads and writes Discounts as a JSON object for Moshi. fromJson scans the keys, sends
 * discountItems to a list adapter and subtotal to a string adapter, and skips anything else. It
 * constructs Discounts only once the object closes, and missing keys stay null. toJson writes both
 * keys in that same order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DiscountsJsonAdapter(moshi: Moshi) : JsonAdapter<Discounts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("discountItems", "subtotal")

    /**
     * Builds the adapter from a parameterised List<ChargeItem> type so Moshi knows the element
     * type, and each element goes through whatever adapter Moshi holds for ChargeItem.
     */
    private val nullableListOfChargeItemAdapter: JsonAdapter<List<ChargeItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChargeItem::class.java),
            emptySet(), "discountItems")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtotal")

    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Discounts").append(')')
            }

    public override fun fromJson(reader: JsonReader): Discounts {
        reader.beginObject()
        var discountItems: List<ChargeItem>? = null
        var subtotal: String? = null
        while (reader.hasNext()) {
            // Index 0 is discountItems and 1 is subtotal, following the options order; -1 means an
            // unrecognised key, and both its name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> discountItems = nullableListOfChargeItemAdapter.fromJson(reader)
                1 -> subtotal = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Discounts(
            discountItems = discountItems,
            subtotal = subtotal
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Discounts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountItems")
        nullableListOfChargeItemAdapter.toJson(writer, value_.discountItems)
        writer.name("subtotal")
        nullableStringAdapter.toJson(writer, value_.subtotal)
        writer.endObject()
    }
}
