/*
 * Converts Payments to and from a JSON object, delegating the list and the string to adapters that
 * the supplied Moshi provides once, at construction. Reading matches each key against a fixed
 * option table, keeps the last value if a key repeats, and skips any other key, so an absent key
 * leaves its field null. Writing visits the same two properties in a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Payments>() {
  /**
   * selectName returns a name's index in this table, and the 0 and 1 branches in fromJson rely on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentItems", "subtotal")

  private val nullableListOfChargeItemAdapter: JsonAdapter<List<ChargeItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargeItem::class.java),
      emptySet(), "paymentItems")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtotal")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Payments").append(')')
    }

    override fun fromJson(reader: JsonReader): Payments {
      var paymentItems: List<ChargeItem>? = null
      var subtotal: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> paymentItems = nullableListOfChargeItemAdapter.fromJson(reader)
          1 -> subtotal = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping the name and then the value drops the unknown key and its whole value, even
            // a nested object or array, so the loop resumes at the next key.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return Payments(
          paymentItems = paymentItems,
          subtotal = subtotal
      )
    }

    /**
     * A null Payments is refused outright instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Payments?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("paymentItems")
      nullableListOfChargeItemAdapter.toJson(writer, value_.paymentItems)
      writer.name("subtotal")
      nullableStringAdapter.toJson(writer, value_.subtotal)
      writer.endObject()
    }
  }
