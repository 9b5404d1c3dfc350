/*
 * Converts BookingTypeResponse to and from JSON with Moshi. fromJson reads the single bookingTypes
 * key through a list adapter and records in a bit mask whether that key was seen. The mask then
 * picks between the plain constructor and a reflective one that applies the Kotlin default. toJson
 * always writes the key, even when the list is null.
 */
package com.solrimex.layernetwork.type.booking

import com.solrimex.layerentity.data.BookingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class BookingTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookingTypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bookingTypes")

    private val nullableListOfBookingTypeAdapter: JsonAdapter<List<BookingType>?> =
            moshi.adapter<List<BookingType>?>(Types.newParameterizedType(List::class.java,
            BookingType::class.java), emptySet(), "bookingTypes")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("BookingTypeResponse").append(')') }

    @Volatile
    private var constructorRef: Constructor<BookingTypeResponse>? = null

    override fun fromJson(reader: JsonReader): BookingTypeResponse {
        var bookingTypes: List<BookingType>? = null
        // Bit 0 cleared means bookingTypes was read. All bits still set means no argument was
        // supplied, so the constructor must apply its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookingTypes = nullableListOfBookingTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
          // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when the key is present, -1 and the inverse of 1 give 0xfffffffe, so the direct
        // constructor runs. When the key is absent, the mask stays -1 and the synthetic
        // constructor fills in the empty-list default.
        return if (mask0 == 0xfffffffe.toInt()) { 
            BookingTypeResponse(
                bookingTypes = bookingTypes
            )
        } else { 
            // The reflective constructor lookup is cached in the volatile field, so concurrent
            // first calls at worst repeat the lookup.
            val localConstructor: Constructor<BookingTypeResponse> = this.constructorRef ?:
                    BookingTypeResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                 bookingTypes,
                 mask0,
                 null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookingTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingTypes")
        // A null list is handed to the nullable list adapter rather than being skipped, so the key
        // is still written.
        nullableListOfBookingTypeAdapter.toJson(writer, value_.bookingTypes)
        writer.endObject()
    }
}
