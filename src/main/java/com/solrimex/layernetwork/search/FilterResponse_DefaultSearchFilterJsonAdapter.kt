/*
 * Converts the nested default search filter to and from a JSON object with keys car_class and
 * special_feature, reading and writing both through a single List<Int> adapter. Unlike the outer
 * adapters, it rejects an explicit JSON null for either key with Util.unexpectedNull, which names
 * the Kotlin property and the JSON key. A missing key leaves its mask bit set, and the reflective
 * defaults constructor then supplies an empty list.
 */
package com.solrimex.layernetwork.search

import com.solrimex.layernetwork.search.FilterResponse.DefaultSearchFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterResponse_DefaultSearchFilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DefaultSearchFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("car_class", "special_feature")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "carClass")

  @Volatile
  private var constructorRef: Constructor<DefaultSearchFilter>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("FilterResponse.DefaultSearchFilter").append(')')
      }

  override fun fromJson(reader: JsonReader): DefaultSearchFilter {
    var carClass: List<Int>? = null
    var specialFeature: List<Int>? = null
    // Bit 0 tracks car_class and bit 1 tracks special_feature; each bit is cleared only after a
    // non-null list was read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carClass = listOfIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carClass", "car_class", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          specialFeature = listOfIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("specialFeature", "special_feature", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so the !! below cannot fail. {"car_class":[1]}
    // instead leaves mask 0xfffffffe and takes the reflective path, giving specialFeature an empty
    // list.
    if (mask == 0xfffffffc.toInt()) {
      return DefaultSearchFilter(
          carClass = carClass!!,
          specialFeature = specialFeature!!
      )
    } else {
      val localConstructor: Constructor<DefaultSearchFilter> = this.constructorRef ?:
          DefaultSearchFilter::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          carClass,
          specialFeature,
          mask,
          null
      )
    }
  }

  /**
   * The key names written here match those in options, so the output parses back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: DefaultSearchFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car_class")
    listOfIntAdapter.toJson(writer, value_.carClass)
    writer.name("special_feature")
    listOfIntAdapter.toJson(writer, value_.specialFeature)
    writer.endObject()
  }
}
