/*
 * Reads and writes OpeningHoursDetailList as a JSON object with one key, delegating the list to an
 * adapter obtained from Moshi. fromJson records in a bit mask whether the key appeared, so an
 * absent key falls back to the data class default while a present value, null included, is passed
 * through as read.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpeningHoursDetailListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpeningHoursDetailList>() {

    /**
     * The position of each name here is the index selectName returns, so openingHoursDetails maps
     * to branch 0 and any other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
  
        "openingHoursDetails")

    private val nullableListOfOpeningHoursDetailAdapter: JsonAdapter<List<OpeningHoursDetail>?> =
        moshi.adapter<List<OpeningHoursDetail>?>(Types.newParameterizedType(List::class.java,
        OpeningHoursDetail::class.java), emptySet(), "openingHoursDetails")

    @Volatile
    private var constructorRef: Constructor<OpeningHoursDetailList>? = null

    override fun fromJson(reader: JsonReader): OpeningHoursDetailList {
        var openingHoursDetails: List<OpeningHoursDetail>? = null
        // All bits set means every constructor parameter still takes its default; bit 0 stands for
        // openingHoursDetails.
        var mask0 = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // openingHoursDetails
                0 -> {
                    openingHoursDetails = nullableListOfOpeningHoursDetailAdapter.fromJson(reader)
                    // Clearing bit 0 marks the key as present even when its value is JSON null,
                    // turning -1 into -2 (0xfffffffe).
                    mask0 = mask0 and 0x1.inv()
                }

            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1 and takes the reflective branch, giving an empty list,
        // while {"openingHoursDetails": null} gives -2 and a direct call with null.
        if (mask0 == 0xfffffffe.toInt()) {
            return OpeningHoursDetailList(
                openingHoursDetails = openingHoursDetails
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the arguments, the mask and a
            // marker, and applies the default listOf() for each bit still set; the volatile field
            // makes the cached lookup visible to other threads.
            val localConstructor: Constructor<OpeningHoursDetailList> = this.constructorRef ?:
                OpeningHoursDetailList::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                openingHoursDetails,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpeningHoursDetailList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openingHoursDetails")
        nullableListOfOpeningHoursDetailAdapter.toJson(writer, value_.openingHoursDetails)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("OpeningHoursDetailList").append(')')
        }
}
