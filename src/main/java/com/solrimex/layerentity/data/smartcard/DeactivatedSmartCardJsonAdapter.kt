/*
 * Reads and writes a DeactivatedSmartCard as a JSON object with the single key "activationCode",
 * using a nullable string adapter from Moshi. While reading, it skips any other key and clears bit
 * 0 of a mask when the key appears. If the key appeared, its value, which may be null, goes to the
 * plain constructor. If not, the defaults-aware constructor is found by reflection, cached in
 * constructorRef and given the mask, so the property keeps its declared default of "". toJson
 * throws a NullPointerException for a null card.
 */
package com.solrimex.layerentity.data.smartcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeactivatedSmartCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeactivatedSmartCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activationCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activationCode")

  /**
   * Filled on the first read that lacks the key and reused on later reads.
   */
  @Volatile
  private var constructorRef: Constructor<DeactivatedSmartCard>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DeactivatedSmartCard").append(')')
  }

  override fun fromJson(reader: JsonReader): DeactivatedSmartCard {
    var activationCode: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // activationCode
          activationCode = nullableStringAdapter.fromJson(reader)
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
    // For example, {"activationCode":null} leaves 0xfffffffe and gives a card whose code is null,
    // while {} leaves -1 and gives "".
    return if (mask0 == 0xfffffffe.toInt()) {
      DeactivatedSmartCard(
          activationCode
      )
    } else {
      val localConstructor: Constructor<DeactivatedSmartCard> = this.constructorRef ?: DeactivatedSmartCard::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          activationCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeactivatedSmartCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activationCode")
    nullableStringAdapter.toJson(writer, value_.activationCode)
    writer.endObject()
  }
}
