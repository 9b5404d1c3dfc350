/*
 * Serializes MySmartCard as a JSON object holding only "activationCode", and parses it back.
 * Parsing skips unknown keys and uses mask0 to note whether the code key was seen. A seen key,
 * even with a null value, goes straight into the primary constructor. A missing key sends the mask
 * to Kotlin's defaults-aware constructor, which is fetched reflectively once and kept in
 * constructorRef, so the code becomes "". Writing a null card throws a NullPointerException.
 */
package com.solrimex.layerentity.data.smartcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MySmartCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MySmartCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activationCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activationCode")

  @Volatile
  private var constructorRef: Constructor<MySmartCard>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MySmartCard").append(')')
  }

  override fun fromJson(reader: JsonReader): MySmartCard {
    var activationCode: String? = null
    // -1 has every bit set, meaning no key has been read yet.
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
    // {} keeps -1 and takes the reflective branch, giving ""; {"activationCode":"A1"} gives
    // 0xfffffffe and the direct constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      MySmartCard(
          activationCode
      )
    } else {
      val localConstructor: Constructor<MySmartCard> = this.constructorRef ?: MySmartCard::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          activationCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MySmartCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activationCode")
    nullableStringAdapter.toJson(writer, value_.activationCode)
    writer.endObject()
  }
}
