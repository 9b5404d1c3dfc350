/*
 * Reads and writes FilterResponse with Moshi; its only field, a nested DefaultSearchFilter, is
 * handed to an adapter from the shared Moshi instance. fromJson accepts an object or an array as
 * the container and skips unknown entries. It builds the result through the cached reflective
 * defaults constructor. toJson writes the single key for any instance it gets.
 */
package com.solrimex.layernetwork.customadapter

import com.solrimex.layernetwork.search.FilterResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("defaultSearchFilter")

    private val nullableDefaultSearchFilterAdapter: JsonAdapter<FilterResponse.DefaultSearchFilter?> =
        moshi.adapter(FilterResponse.DefaultSearchFilter::class.java, emptySet(), "defaultSearchFilter")

    @Volatile
    private var constructorRef: Constructor<FilterResponse>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("FilterResponse").append(')')
        }

    @FromJson
    override fun fromJson(reader: JsonReader): FilterResponse {
        var defaultSearchFilter: FilterResponse.DefaultSearchFilter? = null
        var mask0 = -1
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT)
            reader.beginObject()
        else
            reader.beginArray()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    defaultSearchFilter = null
                    // Any exception while reading the filter is caught and the field stays null.
                    // The bit is still cleared afterwards, so the key counts as supplied and the
                    // constructor default is not used.
                    try {
                        defaultSearchFilter = nullableDefaultSearchFilterAdapter.fromJson(reader)
                    } catch (exp: Exception) {
                        // an unreadable filter is left as null
                    }

                    mask0 = mask0 and 0x00000001.inv()

                }
                -1 -> {
                    // A name is skipped only when one is pending; otherwise skipValue alone drops
                    // the next value.
                    if (reader.peek() == JsonReader.Token.NAME) {
                        reader.skipName()
                    }
                    reader.skipValue()

                }
            }
        }
        if (reader.peek() == JsonReader.Token.END_OBJECT)
            reader.endObject()
        else
            reader.endArray()
        // This constructor is looked up once and cached in the volatile field. When the key never
        // appears, mask0 stays -1, so the constructor applies the field's declared default instead
        // of null.
        val localConstructor = constructorRef
                ?: FilterResponse::class.java.getDeclaredConstructor(FilterResponse.DefaultSearchFilter::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        return localConstructor.newInstance(defaultSearchFilter, mask0, null)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: FilterResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultSearchFilter")
        nullableDefaultSearchFilterAdapter.toJson(writer, value.defaultSearchFilter)
        writer.endObject()
    }
}
