/*
 * Converts FuelReimbursement to and from JSON with Moshi by matching fifteen field names and
 * handing each value to a nullable String, Double, Int or List<Notes> adapter taken from the Moshi
 * instance at construction. While reading, it records in a bitmask which of the last four fields
 * appeared. When all four did, it builds the object directly. Otherwise a cached reflective
 * constructor receives the mask, so absent fields take their declared defaults. Writing emits
 * every field in a fixed order.
 */
package com.solrimex.layernetwork.user.account.fuel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuelReimbursementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelReimbursement>() {

    /**
     * fromJson's when branches match on the positions in this list, so reordering or inserting a
     * name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountBsb",
        "accountName", "accountNo", "amount", "bookingId", "deliveryMethod", "notes", "status", "reference",
        "vehicleId", "vehicleName", "startTime", "endTime", "podTimezone", "duration")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountBsb")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bookingId")

    private val nullableListOfNotesAdapter: JsonAdapter<List<Notes>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Notes::class.java),
      emptySet(), "notes")

    @Volatile
    private var constructorRef: Constructor<FuelReimbursement>? = null

    override fun toString(): String {
        // 39 is the exact length of GeneratedJsonAdapter(FuelReimbursement), so the builder never
        // grows.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("FuelReimbursement").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FuelReimbursement {
        var accountBsb: String? = null
        var accountName: String? = null
        var accountNo: String? = null
        var amount: Double? = null
        var bookingId: Int? = null
        var deliveryMethod: String? = null
        var notes: List<Notes>? = null
        var status: String? = null
        var reference: String? = null
        var vehicleId: Int? = null
        var vehicleName: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var podTimezone: String? = null
        var duration: String? = null
        // All 32 bits start set. Bits 11 to 14 stand for startTime, endTime, podTimezone and
        // duration, the constructor parameters at those positions. Each bit is cleared when its
        // name is read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of a matched name in options, or -1 for an unlisted
            // name; the other eleven fields have no mask bit, so any that are missing simply stay
            // null.
            when (reader.selectName(options)) {
                0 -> accountBsb = nullableStringAdapter.fromJson(reader)
                1 -> accountName = nullableStringAdapter.fromJson(reader)
                2 -> accountNo = nullableStringAdapter.fromJson(reader)
                3 -> amount = nullableDoubleAdapter.fromJson(reader)
                4 -> bookingId = nullableIntAdapter.fromJson(reader)
                5 -> deliveryMethod = nullableStringAdapter.fromJson(reader)
                6 -> notes = nullableListOfNotesAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> reference = nullableStringAdapter.fromJson(reader)
                9 -> vehicleId = nullableIntAdapter.fromJson(reader)
                10 -> vehicleName = nullableStringAdapter.fromJson(reader)
                11 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    // 0xfffff7ff has only bit 11 clear, so this AND clears startTime's bit and
                    // leaves the others alone.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    podTimezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff87ff is all ones with bits 11 to 14 clear, which is reached only when all four
        // masked names were seen. Example: JSON with only startTime and endTime gives 0xffffe7ff,
        // so the else branch runs with bits 13 and 14 still set, and podTimezone and duration get
        // their defaults.
        return if (mask0 == 0xffff87ff.toInt()) {
            FuelReimbursement(
                accountBsb = accountBsb,
                accountName = accountName,
                accountNo = accountNo,
                amount = amount,
                bookingId = bookingId,
                deliveryMethod = deliveryMethod,
                notes = notes,
                status = status,
                reference = reference,
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                startTime = startTime,
                endTime = endTime,
                podTimezone = podTimezone,
                duration = duration
            )
        } else {
            // The parameter types list the fifteen properties in constructor order, then an int
            // for the mask and the marker class that this defaults-aware constructor takes; any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FuelReimbursement> =
                this.constructorRef ?: FuelReimbursement::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Double::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, List::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                constructorRef = this
            }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // parameters to replace with their defaults.
            localConstructor.newInstance(
                accountBsb,
                accountName,
                accountNo,
                amount,
                bookingId,
                deliveryMethod,
                notes,
                status,
                reference,
                vehicleId,
                vehicleName,
                startTime,
                endTime,
                podTimezone,
                duration,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FuelReimbursement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as options. A null property still goes through its
        // adapter, and whether its name appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("accountBsb")
        nullableStringAdapter.toJson(writer, value.accountBsb)
        writer.name("accountName")
        nullableStringAdapter.toJson(writer, value.accountName)
        writer.name("accountNo")
        nullableStringAdapter.toJson(writer, value.accountNo)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("bookingId")
        nullableIntAdapter.toJson(writer, value.bookingId)
        writer.name("deliveryMethod")
        nullableStringAdapter.toJson(writer, value.deliveryMethod)
        writer.name("notes")
        nullableListOfNotesAdapter.toJson(writer, value.notes)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value.reference)
        writer.name("vehicleId")
        nullableIntAdapter.toJson(writer, value.vehicleId)
        writer.name("vehicleName")
        nullableStringAdapter.toJson(writer, value.vehicleName)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("podTimezone")
        nullableStringAdapter.toJson(writer, value.podTimezone)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)

        writer.endObject()
    }
}
