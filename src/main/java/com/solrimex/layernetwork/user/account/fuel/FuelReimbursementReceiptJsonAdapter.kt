/*
 * Reads and writes FuelReimbursementReceipt JSON with Moshi, mapping the single base64 name
 * through a nullable String adapter. Unknown names are skipped, a missing base64 leaves the field
 * null, and writing a null receipt throws instead of emitting JSON null.
 */
package com.solrimex.layernetwork.user.account.fuel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FuelReimbursementReceiptJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FuelReimbursementReceipt>() {

  private val options: JsonReader.Options = JsonReader.Options.of("base64")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "base64")

  override fun toString(): String {
    // 46 is the exact length of GeneratedJsonAdapter(FuelReimbursementReceipt).
    return buildString(46) {
      append("GeneratedJsonAdapter(").append("FuelReimbursementReceipt").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): FuelReimbursementReceipt {
    var base64: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base64 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No default-value handling is needed here: the constructor is always called directly, with
    // null for an absent or JSON-null base64.
    return FuelReimbursementReceipt(
        base64 = base64
    )
  }

  override fun toJson(writer: JsonWriter, value: FuelReimbursementReceipt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base64")
    nullableStringAdapter.toJson(writer, value.base64)
    writer.endObject()
  }
}
