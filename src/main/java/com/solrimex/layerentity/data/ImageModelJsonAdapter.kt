/*
 * Converts ImageModel to and from a JSON object with the keys id, image and isSelected. fromJson
 * accepts the keys in any order and records the ones it read in a bitmask. It then builds the
 * object through the plain constructor, or, when a key is absent, through a reflective constructor
 * that fills the gaps with defaults. That constructor is looked up once and cached in
 * constructorRef.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImageModel>() {
  /**
   * selectName returns 0, 1 or 2 in this key order, so the branches in fromJson must stay in step
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; a race only repeats the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ImageModel>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ImageModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ImageModel {
    var id: Int? = 0
    var image: String? = null
    var isSelected: Boolean? = false
    // Bit 0 stands for id, bit 1 for image and bit 2 for isSelected, and reading a key clears its
    // bit; all three turn -1 into 0xfffffff8, while a missing image leaves 0xfffffffa.
    var mask = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of falling back to a default; a repeated key simply
          // overwrites the earlier value.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffff8.toInt()) {
      // All parameters present, so construct directly.
      @Suppress("UNCHECKED_CAST")
      return ImageModel(
          id = id as Int,
          image = image as String,
          isSelected = isSelected as Boolean
      )
    } else {
      // The extra mask and marker parameters make Kotlin use each parameter's default wherever a
      // bit is still set, so the placeholders 0, null and false are replaced.
      val localConstructor: Constructor<ImageModel> = this.constructorRef ?:
          ImageModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          image,
          isSelected,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ImageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
