/*
 * Converts ChargeItem to and from a JSON object with eight keys, all nullable and without
 * defaults. fromJson starts every property at null, fills those whose keys appear, skips unknown
 * keys, and passes everything to the primary constructor, so an absent key and an explicit JSON
 * null both give null. toJson writes all eight keys in a fixed order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChargeItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargeItem>() {
  /**
   * The index of each key here is the branch number matched in fromJson, so keep the two in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "amount",
      "description", "name", "rate", "usage", "paymentMadeAt", "transactionId")

  /**
   * One string adapter serves all seven string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "eventTime")

  /**
   * Uses the boxed Int type so that JSON null maps to a null transactionId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "transactionId")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ChargeItem").append(')') }

  override fun fromJson(reader: JsonReader): ChargeItem {
    var eventTime: String? = null
    var amount: String? = null
    var description: String? = null
    var name: String? = null
    var rate: String? = null
    var usage: String? = null
    var paymentMadeAt: String? = null
    var transactionId: Int? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // skipName then skipValue discards the unknown key and its whole value, nested objects
          // included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> eventTime = nullableStringAdapter.fromJson(reader)
        1 -> amount = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> rate = nullableStringAdapter.fromJson(reader)
        5 -> usage = nullableStringAdapter.fromJson(reader)
        6 -> paymentMadeAt = nullableStringAdapter.fromJson(reader)
        7 -> transactionId = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ChargeItem(
        eventTime = eventTime,
        amount = amount,
        description = description,
        name = name,
        rate = rate,
        usage = usage,
        paymentMadeAt = paymentMadeAt,
        transactionId = transactionId
    )
  }

  override fun toJson(writer: JsonWriter, value: ChargeItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and null properties go to the writer
    // as null values.
    writer.beginObject()
    writer.name("eventTime")
    nullableStringAdapter.toJson(writer, value.eventTime)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("rate")
    nullableStringAdapter.toJson(writer, value.rate)
    writer.name("usage")
    nullableStringAdapter.toJson(writer, value.usage)
    writer.name("paymentMadeAt")
    nullableStringAdapter.toJson(writer, value.paymentMadeAt)
    writer.name("transactionId")
    nullableIntAdapter.toJson(writer, value.transactionId)
    writer.endObject()
  }
}
