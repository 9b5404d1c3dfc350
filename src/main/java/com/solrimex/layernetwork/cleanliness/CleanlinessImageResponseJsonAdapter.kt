/*
 * Converts JSON objects to and from CleanlinessImageResponse with Moshi. fromJson reads only the
 * "images" key and records in a bit mask whether it appeared. It then builds the object through
 * the primary constructor or through a reflected defaults constructor. toJson writes that key back
 * through the same list adapter.
 */
package com.solrimex.layernetwork.cleanliness

import com.solrimex.layerentity.data.cleanliness.Images
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CleanlinessImageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleanlinessImageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("images")

  private val nullableListOfImagesAdapter: JsonAdapter<List<Images>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Images::class.java), emptySet(),
      "images")

  @Volatile
  private var constructorRef: Constructor<CleanlinessImageResponse>? = null

  /**
   * The capacity of 46 is the 21-character prefix, the 24-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CleanlinessImageResponse").append(')') }

  override fun fromJson(reader: JsonReader): CleanlinessImageResponse {
    var images: List<Images>? = null
    // Bit 0 stays set until "images" is read, so an explicit null differs from an absent key:
    // {"images":null} gives 0xfffffffe and the primary constructor, while {} keeps -1.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          images = nullableListOfImagesAdapter.fromJson(reader)
          _mask = _mask and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (_mask == 0xfffffffe.toInt()) {
      CleanlinessImageResponse(
        images = images
      )
    } else {
      // The synthetic constructor takes the mask and a marker, and applies the declared default
      // for each set bit; the lookup is cached in constructorRef.
      val localConstructor = this.constructorRef ?:
          CleanlinessImageResponse::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          images,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CleanlinessImageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    this.nullableListOfImagesAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
