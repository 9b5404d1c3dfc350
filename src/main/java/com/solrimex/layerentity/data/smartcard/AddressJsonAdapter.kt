/*
 * Converts between JSON objects and Address values through the keys "id", "address" and
 * "isDefault", using nullable string and boolean adapters taken from the given Moshi instance.
 * fromJson tracks which keys appeared in a bit mask. When all three appear it calls the plain
 * constructor; otherwise it calls Address's defaults-aware constructor so that absent keys take
 * Address's declared defaults. toJson writes all three keys, always in the same order.
 */
package com.solrimex.layerentity.data.smartcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "isDefault")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDefault")

  @Volatile
  private var constructorRef: Constructor<Address>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')')
  }

  override fun fromJson(reader: JsonReader): Address {
    var id: String? = null
    var address: String? = null
    var isDefault: Boolean? = null
    // Bit 0 stands for id, bit 1 for address and bit 2 for isDefault, and a set bit means the key
    // was absent. A repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // address
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // isDefault
          isDefault = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input {"address":"x"} clears only bit 1 and leaves 0xfffffffd, so the
    // reflective branch runs and id and isDefault get their defaults. An explicit JSON null counts
    // as present and gives null.
    return if (mask0 == 0xfffffff8.toInt()) {
      Address(
          id = id,
          address = address,
          isDefault = isDefault
      )
    } else {
      val localConstructor: Constructor<Address> = this.constructorRef ?: Address::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          id,
          address,
          isDefault,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("isDefault")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }
}
