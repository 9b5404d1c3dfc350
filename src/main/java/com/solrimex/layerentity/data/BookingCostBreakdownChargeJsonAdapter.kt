/*
 * Converts a BookingCostBreakdownCharge to and from a JSON object with the keys name, details and
 * amount. All three keys are read and written through one shared nullable String adapter. fromJson
 * records in a bitmask which keys appeared. It then calls the plain constructor when all three
 * were present, or otherwise a cached reflective constructor that lets the class's own defaults
 * fill the rest. toJson writes all three keys in a fixed order and rejects a null value.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingCostBreakdownChargeJsonAdapter(moshi: Moshi) : JsonAdapter<BookingCostBreakdownCharge>() {
    public override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter").append('(').append("BookingCostBreakdownCharge").append(')') }

    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * reordering it would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "details", "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(kotlin.String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorRef: Constructor<BookingCostBreakdownCharge>? = null

    public override fun fromJson(reader: JsonReader): BookingCostBreakdownCharge {
        // Starts with every bit set, and each key that appears clears its own bit (name is bit 0,
        // details bit 1, amount bit 2), so a JSON null still counts as present.
        var mask0 = -1
        var name: String? = null
        var details: String? = null
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    details = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    amount = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys appeared; for
        // example, only name and amount present gives mask0 = 0xfffffffd, which takes the else
        // branch with bit 1 still set so details gets its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults were set
            BookingCostBreakdownCharge(
                name = name,
                details = details,
                amount = amount
            )
        } else {
            // Looks up Kotlin's defaults-aware constructor (three Strings, the Int mask and a
            // marker that is passed as null) and stores it for later calls; @Volatile makes the
            // stored reference visible to other threads.
            val localConstructor: Constructor<BookingCostBreakdownCharge> = this.constructorRef ?:
            BookingCostBreakdownCharge::class.java.getDeclaredConstructor(kotlin.String::class.java,
                kotlin.String::class.java, kotlin.String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                name,
                details,
                amount,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: BookingCostBreakdownCharge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("details")
        this.nullableStringAdapter.toJson(writer, value.details)
        writer.name("amount")
        this.nullableStringAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
