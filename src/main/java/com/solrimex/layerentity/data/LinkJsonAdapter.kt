/*
 * Turns a JSON object into a Link and back, reading only href and ref and skipping any other
 * names. fromJson keeps a bit mask of which names it saw. When both were seen, it calls the
 * constructor directly. Otherwise it calls a defaults-aware constructor, found by reflection and
 * cached in constructorRef. toJson always writes both names.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  /**
   * selectName returns 0 for href and 1 for ref, and the cases in fromJson depend on these
   * numbers, so this order must not change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("href", "ref")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<Link>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Link").append(')')
  }

  override fun fromJson(reader: JsonReader): Link {
    var href: String? = null
    var ref: String? = null
    // All bits start set, and each name read clears its own bit (bit 0 for href, bit 1 for ref),
    // even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          href = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ref = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both names were read, the mask is -1 with bits 0 and 1 cleared, which is 0xfffffffc. If
    // only href was read, bit 1 stays set and the reflective path lets ref take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Link(
        href = href,
        ref = ref
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression", "DEPRECATION_ERROR")
      var localConstructor: Constructor<Link>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = Link::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(href, ref, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    this.nullableStringAdapter.toJson(writer, value_.href)
    writer.name("ref")
    this.nullableStringAdapter.toJson(writer, value_.ref)
    writer.endObject()
  }
}
