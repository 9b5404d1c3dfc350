/*
 * Converts Charges to and from a JSON object with chargeItems and subtotal. fromJson leaves both
 * null unless their keys appear, skips any other key, and builds Charges from what was read.
 * toJson writes both keys in that order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChargesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Charges>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chargeItems", "subtotal")

  /**
   * Built from the parameterized type List<ChargeItem>, so Moshi supplies an adapter that decodes
   * each array element as a ChargeItem.
   */
  private val nullableListOfChargeItemAdapter: JsonAdapter<List<ChargeItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargeItem::class.java), emptySet(),
      "chargeItems")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtotal")

  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Charges").append(')') }

  override fun fromJson(reader: JsonReader): Charges {
    var chargeItems: List<ChargeItem>? = null
    var subtotal: String? = null
    reader.beginObject()
    // If a key repeats, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null or a missing key leaves chargeItems null, while an empty array gives an
        // empty list.
        0 -> chargeItems = nullableListOfChargeItemAdapter.fromJson(reader)
        1 -> subtotal = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Charges(
      chargeItems = chargeItems,
      subtotal = subtotal
    )
  }

  override fun toJson(writer: JsonWriter, value: Charges?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chargeItems")
    nullableListOfChargeItemAdapter.toJson(writer, value.chargeItems)
    writer.name("subtotal")
    nullableStringAdapter.toJson(writer, value.subtotal)
    writer.endObject()
  }
}
