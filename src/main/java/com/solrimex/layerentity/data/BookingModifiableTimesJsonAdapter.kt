/*
 * Converts BookingModifiableTimes to and from a JSON object holding three optional arrays of
 * ModifiableTime, all handled by one shared array adapter. fromJson records in a bitmask which of
 * the three names appeared. When all three did, it calls the primary constructor; otherwise it
 * looks up and caches a constructor that also takes the mask, so the absent properties get their
 * Kotlin default values. toJson writes the three names in a fixed order and requires a non-null
 * value.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingModifiableTimesJsonAdapter(moshi: Moshi) : JsonAdapter<BookingModifiableTimes>() {
    /**
     * selectName returns index 0, 1 or 2 in this order, and that index picks the matching branch
     * in fromJson.
     */
    private val options =
            JsonReader.Options.of("cancellableTimes", "editableTimes", "extendableTimes")

    private val nullableArrayOfModifiableTimeAdapter = moshi.adapter<Array<ModifiableTime>>(
            Types.arrayOf(ModifiableTime::class.java), emptySet(), "cancellableTimes")

    /**
     * Looked up on the first incomplete object and then reused; if two threads race, each stores
     * an equivalent constructor, so only the lookup repeats.
     */
    @Volatile
    private var constructorRef: Constructor<BookingModifiableTimes>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "BookingModifiableTimes" + ")"

    override fun fromJson(reader: JsonReader): BookingModifiableTimes? {
        var cancellableTimes: Array<ModifiableTime>? = null
        var editableTimes: Array<ModifiableTime>? = null
        var extendableTimes: Array<ModifiableTime>? = null
        // All bits start set, and reading a name clears its bit, so a bit left set marks a
        // property absent from the JSON. An explicit JSON null still clears the bit, so null is
        // passed instead of the default.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cancellableTimes = nullableArrayOfModifiableTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    editableTimes = nullableArrayOfModifiableTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                2 -> {
                    extendableTimes = nullableArrayOfModifiableTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only editableTimes leaves mask1 as -1 and 0x2.inv(), which is
        // 0xfffffffd. That differs from 0xfffffff8, so the mask path runs with bits 0 and 2 set.
        return if (mask1 == 0xfffffff8.toInt()) {
            BookingModifiableTimes(
                    cancellableTimes,
                    editableTimes,
                    extendableTimes
            )
        } else {
            val localConstructor: Constructor<BookingModifiableTimes> =
                    this.constructorRef ?:
                    BookingModifiableTimes::class.java.getDeclaredConstructor(
                            Array<ModifiableTime>::class.java,
                            Array<ModifiableTime>::class.java,
                            Array<ModifiableTime>::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    cancellableTimes,
                    editableTimes,
                    extendableTimes,
                    mask1,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookingModifiableTimes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancellableTimes")
        nullableArrayOfModifiableTimeAdapter.toJson(writer, value.cancellableTimes)
        writer.name("editableTimes")
        nullableArrayOfModifiableTimeAdapter.toJson(writer, value.editableTimes)
        writer.name("extendableTimes")
        nullableArrayOfModifiableTimeAdapter.toJson(writer, value.extendableTimes)
        writer.endObject()
    }
}
