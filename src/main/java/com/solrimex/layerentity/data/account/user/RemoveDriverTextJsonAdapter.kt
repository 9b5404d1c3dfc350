/*
 * Reads and writes RemoveDriverText as a JSON object with "title", "description" and "options".
 * Because title defaults to "" in Kotlin, fromJson tracks which keys appeared in a bit mask. When
 * all three are present it calls the primary constructor directly. Otherwise it calls the Kotlin
 * constructor that fills defaults, found once by reflection and cached, passing the mask so absent
 * fields take their defaults. toJson always writes all three keys.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoveDriverTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoveDriverText>() {
  /**
   * Volatile so a constructor cached by one thread is visible to others; two threads may both look
   * it up before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<RemoveDriverText>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Shared by description and options, which are both lists of strings.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "description")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RemoveDriverText").append(')')
   }

  override fun fromJson(reader: JsonReader): RemoveDriverText? {
    // Starts at the Kotlin default, but the reflective path below decides the final title when the
    // key is absent.
    var title: String? = ""
    var description: List<String>? = null
    var options: List<String>? = null
    // All bits start set; bit 0 is cleared when title is read, bit 1 for description, bit 2 for
    // options, and a cleared bit means "use the parsed value, not the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is the name table; the plain name here would be the local options list.
      when (reader.selectName(this.options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so {"title":null} yields a null title
          // rather than "".
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          options = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the three low bits cleared, meaning all three keys were seen.
    if (mask0 == 0xfffffff8.toInt()) {
      return RemoveDriverText(
          title = title,
          description = description,
          options = options
      )
    } else {
      // For example, with only "description" present mask0 is 0xfffffffa, bits 0 and 2 stay set,
      // so the defaults constructor gives title "" and options null; the final null fills the
      // marker parameter.
      val localConstructor: Constructor<RemoveDriverText> = this.constructorRef ?:
          RemoveDriverText::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          description,
          options,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; use nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: RemoveDriverText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableListOfNullableStringAdapter.toJson(writer, value_.description)
    writer.name("options")
    nullableListOfNullableStringAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
