/*
 * Reads and writes CostDetails as a JSON object with eleven fixed keys: nine nullable string
 * fields and two nullable double fields. fromJson matches each incoming key by its position in
 * options and builds the object only after the closing brace is read. toJson writes the same keys
 * in the same order. Both methods use the two value adapters, which are built once from the Moshi
 * instance.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CostDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CostDetails>() {
  /**
   * The position of each name here is the number selectName returns, so "costNow" gives 3 and
   * "costInsurance" gives 10. Reordering this list without changing the when branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "costLater", "costLaterText", "costNow", "costNowText", "costRefunded", "costRefundedText",
      "details", "summary", "promoDiscount", "costInsurance")

  /**
   * This one adapter serves all nine string fields even though it is requested under "amount". It
   * accepts a JSON null and returns null for it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  /**
   * The boxed Double type lets promoDiscount and costInsurance hold null, which a primitive double
   * could not.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "promoDiscount")

  override fun toString(): String {
    return "GeneratedJsonAdapter(CostDetails)"
  }

  override fun fromJson(reader: JsonReader): CostDetails {
    // A key that is absent from the JSON leaves its variable null, so a missing field never makes
    // the read fail.
    var amount: String? = null
    var costLater: String? = null
    var costLaterText: String? = null
    var costNow: String? = null
    var costNowText: String? = null
    var costRefunded: String? = null
    var costRefundedText: String? = null
    var details: String? = null
    var summary: String? = null
    var promoDiscount: Double? = null
    var costInsurance: Double? = null
    reader.beginObject()
    // If a key appears twice, the later value wins, because each branch just reassigns its
    // variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = nullableStringAdapter.fromJson(reader)
        1 -> costLater = nullableStringAdapter.fromJson(reader)
        2 -> costLaterText = nullableStringAdapter.fromJson(reader)
        3 -> costNow = nullableStringAdapter.fromJson(reader)
        4 -> costNowText = nullableStringAdapter.fromJson(reader)
        5 -> costRefunded = nullableStringAdapter.fromJson(reader)
        6 -> costRefundedText = nullableStringAdapter.fromJson(reader)
        7 -> details = nullableStringAdapter.fromJson(reader)
        8 -> summary = nullableStringAdapter.fromJson(reader)
        9 -> promoDiscount = nullableDoubleAdapter.fromJson(reader)
        10 -> costInsurance = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, which leaves the reader positioned after this object for
    // whatever adapter encloses it.
    reader.endObject()
    return CostDetails(
        amount = amount,
        costLater = costLater,
        costLaterText = costLaterText,
        costNow = costNow,
        costNowText = costNowText,
        costRefunded = costRefunded,
        costRefundedText = costRefundedText,
        details = details,
        summary = summary,
        promoDiscount = promoDiscount,
        costInsurance = costInsurance
    )
  }

  override fun toJson(writer: JsonWriter, value_: CostDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, nulls included. Whether a name with a null value appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.name("costLater")
    nullableStringAdapter.toJson(writer, value_.costLater)
    writer.name("costLaterText")
    nullableStringAdapter.toJson(writer, value_.costLaterText)
    writer.name("costNow")
    nullableStringAdapter.toJson(writer, value_.costNow)
    writer.name("costNowText")
    nullableStringAdapter.toJson(writer, value_.costNowText)
    writer.name("costRefunded")
    nullableStringAdapter.toJson(writer, value_.costRefunded)
    writer.name("costRefundedText")
    nullableStringAdapter.toJson(writer, value_.costRefundedText)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("promoDiscount")
    nullableDoubleAdapter.toJson(writer, value_.promoDiscount)
    writer.name("costInsurance")
    nullableDoubleAdapter.toJson(writer, value_.costInsurance)
    writer.endObject()
  }
}
