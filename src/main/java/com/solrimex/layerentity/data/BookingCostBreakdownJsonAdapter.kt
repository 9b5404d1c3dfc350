/*
 * Converts a BookingCostBreakdown to and from a JSON object whose single key, costBreakdown, holds
 * a list of charges. That list is read and written by a List adapter built for
 * BookingCostBreakdownCharge elements. fromJson clears one mask bit when the key appears. It then
 * either calls the constructor directly or, when the key is absent, calls a cached reflective
 * constructor so the class's default applies. toJson rejects a null value and writes the one key.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingCostBreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<BookingCostBreakdown>() {
    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter").append('(').append("BookingCostBreakdown").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("costBreakdown")

    private val nullableListOfBookingCostBreakdownChargeAdapter:
            JsonAdapter<List<BookingCostBreakdownCharge?>?> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
        BookingCostBreakdownCharge::class.java), emptySet(), "costBreakdown")

    @Volatile
    private var constructorRef: Constructor<BookingCostBreakdown>? = null

    public override fun fromJson(reader: JsonReader): BookingCostBreakdown {
        // Bit 0 tracks costBreakdown, and an explicit JSON null still clears it, so the field
        // becomes null rather than taking its default.
        var mask0 = -1
        var costBreakdown: List<BookingCostBreakdownCharge?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    costBreakdown =
                            this.nullableListOfBookingCostBreakdownChargeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, meaning the key was seen; if the key was missing,
        // mask0 stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults were set
            BookingCostBreakdown(
                costBreakdown = costBreakdown as List<BookingCostBreakdownCharge>?
            )
        } else {
            // The parameter list is the List, the Int mask and a marker passed as null below, and
            // the lookup result is kept in constructorRef for reuse.
            val localConstructor: Constructor<BookingCostBreakdown> = this.constructorRef ?:
            BookingCostBreakdown::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                costBreakdown,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: BookingCostBreakdown?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("costBreakdown")
        this.nullableListOfBookingCostBreakdownChargeAdapter.toJson(writer, value.costBreakdown)
        writer.endObject()
    }
}
