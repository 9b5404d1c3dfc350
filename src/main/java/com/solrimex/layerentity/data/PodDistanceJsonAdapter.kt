/*
 * Converts a PodDistance to and from a JSON object whose keys podId, metres and type each hold a
 * nullable integer. fromJson clears one bit of a mask per key it reads, then builds the object
 * directly when all three keys appeared, or otherwise through a cached reflective constructor that
 * fills in defaults for the missing ones.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PodDistanceJsonAdapter(moshi: Moshi) : JsonAdapter<PodDistance>() {
  /**
   * The index of each name is what selectName returns, so this order must match the when branches
   * and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("podId", "metres", "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "podId")

  @Volatile
  private var constructorRef: Constructor<PodDistance>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PodDistance").append(')') }

  override fun fromJson(reader: JsonReader): PodDistance {
    var podId: Int? = null
    var metres: Int? = null
    var typeId: Int? = null
    // Every bit starts set, and reading a key clears its bit even when the value is JSON null, so
    // an explicit null is kept rather than replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          podId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          metres = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          typeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 has bits 0 to 2 clear. Example: if only podId was read, mask0 is -2, so bits 1
    // and 2 make the constructor use defaults for metres and typeId.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PodDistance(
          podId = podId,
          metres = metres,
          typeId = typeId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: run {
        // The lookup runs once and is cached in constructorRef; the trailing int takes the mask.
        val constructor = PodDistance::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      }
      return localConstructor.newInstance(
          podId,
          metres,
          typeId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PodDistance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("podId")
    nullableIntAdapter.toJson(writer, value_.podId)
    writer.name("metres")
    nullableIntAdapter.toJson(writer, value_.metres)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.typeId)
    writer.endObject()
  }
}
