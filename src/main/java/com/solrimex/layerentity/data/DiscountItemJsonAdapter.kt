/*
 * Converts DiscountItem to and from a JSON object for Moshi. Reading walks the object's keys once
 * and matches each against a fixed option table. Each value is stored in a local, so any key
 * absent from the input leaves that field null, and the item is built only after the closing
 * brace. Writing emits all five keys in a fixed order. One nullable string adapter, obtained from
 * the Moshi instance at construction, handles every field in both directions.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscountItemJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountItem>() {
    /**
     * Key order here fixes the indices selectName returns: amount is 0 and usage is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "description", "name", "rate",
        "usage")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("DiscountItem").append(')') }

    public override fun fromJson(reader: JsonReader): DiscountItem {
        reader.beginObject()
        var amount: String? = null
        var description: String? = null
        var name: String? = null
        var rate: String? = null
        var usage: String? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> amount = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> rate = nullableStringAdapter.fromJson(reader)
                4 -> usage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscountItem(
            amount = amount,
            description = description,
            name = name,
            rate = rate,
            usage = usage
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DiscountItem?) {
        // Null input is rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("rate")
        nullableStringAdapter.toJson(writer, value_.rate)
        writer.name("usage")
        nullableStringAdapter.toJson(writer, value_.usage)
        writer.endObject()
    }
}
