/*
 * Converts FilterResponse to and from a JSON object with the single key defaultSearchFilter,
 * handing the nested value to the adapter Moshi supplies for DefaultSearchFilter. fromJson tracks
 * in one mask bit whether the key appeared and picks either the primary constructor or the
 * reflective defaults constructor. toJson writes the key every time.
 */
package com.solrimex.layernetwork.search

import com.solrimex.layernetwork.search.FilterResponse.DefaultSearchFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultSearchFilter")

  private val nullableDefaultSearchFilterAdapter: JsonAdapter<DefaultSearchFilter?> =
      moshi.adapter(DefaultSearchFilter::class.java, emptySet(), "defaultSearchFilter")

  @Volatile
  private var constructorRef: Constructor<FilterResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FilterResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): FilterResponse {
    var defaultSearchFilter: DefaultSearchFilter? = null
    // Bit 0 is cleared when the key is read, including when its value is null; unknown keys leave
    // the mask unchanged.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          defaultSearchFilter = nullableDefaultSearchFilterAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Met only if the key appeared. With the key absent, mask stays -1 and the defaults
    // constructor applies the declared null default, so both paths end with either a filter or
    // null.
    if (mask == 0xfffffffe.toInt()) {
      return FilterResponse(
          defaultSearchFilter = defaultSearchFilter
      )
    } else {
      // Looked up once and cached in the volatile constructorRef; the trailing null passed below
      // fills the marker parameter.
      val localConstructor: Constructor<FilterResponse> = this.constructorRef ?:
          FilterResponse::class.java.getDeclaredConstructor(DefaultSearchFilter::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
          }
      return localConstructor.newInstance(
          defaultSearchFilter,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultSearchFilter")
    nullableDefaultSearchFilterAdapter.toJson(writer, value_.defaultSearchFilter)
    writer.endObject()
  }
}
