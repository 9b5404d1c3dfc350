/*
 * Converts FuelReimbursementBooking objects to and from JSON objects with five keys through Moshi.
 * fromJson reads known keys by index, skips unknown ones, and clears one mask bit per key it sees.
 * When all five keys are present, it calls the constructor directly. Otherwise it passes the mask
 * to a cached, reflectively found defaults constructor so each absent field gets its Kotlin
 * default. toJson always writes the five keys in declaration order.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuelReimbursementBookingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelReimbursementBooking>() {
    /**
     * These positions 0 to 4 are both the when branch indexes and the bit numbers cleared in
     * mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bookingStartTime",
            "bookingEndTime", "vehicleId", "vehicleName")

    /**
     * id is non-nullable, so it uses a plain Int adapter; a JSON null for it is caught in fromJson
     * rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bookingStartTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "vehicleId")

    @Volatile
    private var constructorRef: Constructor<FuelReimbursementBooking>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FuelReimbursementBooking").append(')')
    }

    override fun fromJson(reader: JsonReader): FuelReimbursementBooking {
        // The 0 is only a placeholder: when "id" is absent, bit 0 stays set and the defaults
        // constructor replaces it with -1.
        var id: Int? = 0
        var bookingStartTime: String? = null
        var bookingEndTime: String? = null
        var vehicleId: Int? = null
        var vehicleName: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "id": null is rejected with a JsonDataException naming the
                    // field, rather than falling back to the default of -1.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    bookingStartTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    bookingEndTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    vehicleId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    vehicleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the five low bits cleared, meaning every key was present. For example, if
        // "vehicleId" is missing, bit 3 stays set, mask0 is 0xffffffe8, and the reflective path
        // gives vehicleId -1 rather than null.
        if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return FuelReimbursementBooking(
                id = id as Int,
                bookingStartTime = bookingStartTime,
                bookingEndTime = bookingEndTime,
                vehicleId = vehicleId,
                vehicleName = vehicleName
            )
        } else {
            // The parameter list is the five fields in declaration order, then the int mask, then
            // the marker; it must match the class constructor exactly or getDeclaredConstructor
            // throws.
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<FuelReimbursementBooking> =
                this.constructorRef ?: FuelReimbursementBooking::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                bookingStartTime,
                bookingEndTime,
                vehicleId,
                vehicleName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FuelReimbursementBooking?) {
        // A null top-level value is rejected here; callers must use the nullSafe() wrapper to
        // write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order that fromJson's options list them, so a round
        // trip keeps the field order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("bookingStartTime")
        nullableStringAdapter.toJson(writer, value.bookingStartTime)
        writer.name("bookingEndTime")
        nullableStringAdapter.toJson(writer, value.bookingEndTime)
        writer.name("vehicleId")
        nullableIntAdapter.toJson(writer, value.vehicleId)
        writer.name("vehicleName")
        nullableStringAdapter.toJson(writer, value.vehicleName)
        writer.endObject()
    }
}
