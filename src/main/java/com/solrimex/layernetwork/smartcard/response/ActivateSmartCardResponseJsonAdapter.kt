/*
 * Converts between JSON objects and ActivateSmartCardResponse. fromJson walks the object's keys,
 * keeps only activatedSmartCard, and records in a bit mask whether that key appeared. The mask
 * then chooses between the plain constructor and a cached reflective constructor that applies the
 * Kotlin default. toJson writes the single key back out.
 */
package com.solrimex.layernetwork.smartcard.response

import com.solrimex.layerentity.data.smartcard.ActivatedSmartCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName")
class ActivateSmartCardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivateSmartCardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activatedSmartCard")

  private val nullableActivatedSmartCardAdapter: JsonAdapter<ActivatedSmartCard?> =
      moshi.adapter(ActivatedSmartCard::class.java, emptySet(), "activatedSmartCard")

  @Volatile
  private var constructorRef: Constructor<ActivateSmartCardResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ActivateSmartCardResponse").append(')') }

  override fun fromJson(reader: JsonReader): ActivateSmartCardResponse {
    var activatedSmartCard: ActivatedSmartCard? = null
    // A set bit means "use the default" for that constructor parameter, so -1 starts with every
    // parameter defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          activatedSmartCard = nullableActivatedSmartCardAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value is JSON null, so an explicit null also takes the
          // direct path; a repeated key overwrites the earlier value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"activatedSmartCard":{...}} leaves -2 (0xfffffffe) and calls the constructor
    // directly, while {} leaves -1 and goes through the default-aware constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return ActivateSmartCardResponse(
        activatedSmartCard = activatedSmartCard
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ActivateSmartCardResponse::class.java.getDeclaredConstructor(
          ActivatedSmartCard::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          activatedSmartCard,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivateSmartCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // With Moshi's default serializeNulls=false, a null card drops this name from the output.
    writer.name("activatedSmartCard")
    nullableActivatedSmartCardAdapter.toJson(writer, value_.activatedSmartCard)
    writer.endObject()
  }
}
