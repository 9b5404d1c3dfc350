/*
 * Maps ReplacementAvailability to and from a JSON object with the single key "isAvailable",
 * delegating the value to a nullable boolean adapter from Moshi. fromJson skips unrecognised keys
 * and clears bit 0 of mask0 once the key is read. A read key passes straight to the constructor. A
 * missing key routes through the reflectively obtained defaults-aware constructor, cached in
 * constructorRef, so the flag takes its declared default. toJson rejects a null value with a
 * NullPointerException and otherwise writes the single key.
 */
package com.solrimex.layerentity.data.smartcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplacementAvailabilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplacementAvailability>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isAvailable")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAvailable")

  @Volatile
  private var constructorRef: Constructor<ReplacementAvailability>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ReplacementAvailability").append(')')
  }

  override fun fromJson(reader: JsonReader): ReplacementAvailability {
    var isAvailable: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isAvailable
          isAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Three cases: {"isAvailable":true} gives true through the direct path, {"isAvailable":null}
    // gives null through the direct path, and {} keeps -1 and gives false through the reflective
    // path.
    return if (mask0 == 0xfffffffe.toInt()) {
      ReplacementAvailability(
          isAvailable
      )
    } else {
      val localConstructor: Constructor<ReplacementAvailability> = this.constructorRef ?: ReplacementAvailability::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          isAvailable,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReplacementAvailability?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isAvailable)
    writer.endObject()
  }
}
