/*
 * Reads and writes DeactivateSmartCardResponse as JSON. While reading, it ignores every key except
 * deactivatedSmartCard and tracks with a bit mask whether that key was seen. A complete read
 * builds the object directly; otherwise a lazily cached constructor is used, which takes the mask
 * and fills the missing parameter with its Kotlin default. Writing emits that one key.
 */
package com.solrimex.layernetwork.smartcard.response

import com.solrimex.layerentity.data.smartcard.DeactivatedSmartCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName")
class DeactivateSmartCardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeactivateSmartCardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deactivatedSmartCard")

  private val nullableDeactivatedSmartCardAdapter: JsonAdapter<DeactivatedSmartCard?> =
      moshi.adapter(DeactivatedSmartCard::class.java, emptySet(), "deactivatedSmartCard")

  @Volatile
  private var constructorRef: Constructor<DeactivateSmartCardResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DeactivateSmartCardResponse").append(')') }

  override fun fromJson(reader: JsonReader): DeactivateSmartCardResponse {
    var deactivatedSmartCard: DeactivatedSmartCard? = null
    // All bits start set, meaning every parameter is missing until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deactivatedSmartCard = nullableDeactivatedSmartCardAdapter.fromJson(reader)
          // Clearing bit 0 marks the parameter as supplied, even for a JSON null; if the key
          // repeats, the last value wins.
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
    // Example: {"deactivatedSmartCard":{...}} ends with mask -2 and uses the direct call; {} or an
    // object with only unknown keys keeps -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return DeactivateSmartCardResponse(
        deactivatedSmartCard = deactivatedSmartCard
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DeactivateSmartCardResponse::class.java.getDeclaredConstructor(
          DeactivatedSmartCard::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          deactivatedSmartCard,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeactivateSmartCardResponse?) {
    if (value_ == null) {
      // Only non-null responses are accepted here; a null response has to be handled by a wrapping
      // nullSafe adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deactivatedSmartCard")
    nullableDeactivatedSmartCardAdapter.toJson(writer, value_.deactivatedSmartCard)
    writer.endObject()
  }
}
