/*
 * Converts Content objects to and from JSON with Moshi, delegating each property to a typed
 * adapter fetched once at construction. fromJson accepts names in any order, records in a bitmask
 * which ones appeared, and then either calls the primary constructor directly or, when some were
 * absent, a reflected defaults constructor cached in a field. toJson writes the eight names in a
 * fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("unused")
class ContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content>() {
  /**
   * Option indices 0 to 7 must match the when branches in fromJson, so reordering this list means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body", "created",
      "image", "type", "url", "deleted")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * A lookup made on one thread becomes visible to others; two threads racing only repeat the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Content>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Content").append(')')
  }

  override fun fromJson(reader: JsonReader): Content {
    var id: Int? = null
    var title: String? = null
    var body: String? = null
    var created: Date? = null
    var image: String? = null
    var type: Int? = null
    var url: String? = null
    var deleted: Boolean? = null
    // Every bit starts set, and option i clears bit i when its name is read, even if the value is
    // null; JSON holding only "id" and "title" leaves 0xFFFFFFFC.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          created = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when all eight low bits were cleared, meaning every name appeared, so
    // reflection is avoided and explicit nulls stay null.
    if (mask0 == 0xffffff00.toInt()) {
      return Content(
          id = id,
          title = title,
          body = body,
          created = created,
          image = image,
          type = type,
          url = url,
          deleted = deleted
      )
    }

    // Missing fields are filled in by the synthetic defaults constructor, reached via reflection.
    @Suppress("DEPRECATION")
    val localConstructor: Constructor<Content> = this.constructorRef ?: Content::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, String::class.java, String::class.java, Date::class.java,
        String::class.java, Int::class.javaObjectType, String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The mask tells the synthetic constructor which parameters take their declared defaults, and
    // the trailing null fills the marker slot; JSON {"title":"x"} yields id 0, type 0, deleted
    // false and the other fields null.
    return localConstructor.newInstance(
        id,
        title,
        body,
        created,
        image,
        type,
        url,
        deleted,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written even when null; whether a null is emitted is left to the writer.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value_.created)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.endObject()
  }
}
