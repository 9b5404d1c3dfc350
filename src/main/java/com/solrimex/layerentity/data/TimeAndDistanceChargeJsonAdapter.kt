/*
 * Converts TimeAndDistanceCharge to and from a JSON object with the keys "kmsCharges", "subtotal"
 * and "timeCharges", sharing one Charges adapter between the two Charges fields. fromJson keeps no
 * mask: every field starts as null and goes straight to the constructor. So an absent key and an
 * explicit JSON null both give null.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [TimeAndDistanceCharge].
 */
class TimeAndDistanceChargeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeAndDistanceCharge>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "kmsCharges",
    "subtotal",
    "timeCharges",
  )
  private val nullableChargesAdapter: JsonAdapter<Charges?> = moshi.adapter(
    Charges::class.java,
    emptySet(),
    "kmsCharges",
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "subtotal",
  )

  override fun toString(): String = "GeneratedJsonAdapter(TimeAndDistanceCharge)"

  override fun fromJson(reader: JsonReader): TimeAndDistanceCharge {
    var kmsCharges: Charges? = null
    var subtotal: String? = null
    var timeCharges: Charges? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The branch indexes follow the key order in options, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unknown name, so both the name and its value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }

        0 -> kmsCharges = nullableChargesAdapter.fromJson(reader)
        1 -> subtotal = nullableStringAdapter.fromJson(reader)
        2 -> timeCharges = nullableChargesAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    return TimeAndDistanceCharge(kmsCharges, subtotal, timeCharges)
  }

  override fun toJson(writer: JsonWriter, value: TimeAndDistanceCharge?) {
    // Null is rejected here; callers that need null output wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kmsCharges")
    nullableChargesAdapter.toJson(writer, value.kmsCharges)
    writer.name("subtotal")
    nullableStringAdapter.toJson(writer, value.subtotal)
    writer.name("timeCharges")
    nullableChargesAdapter.toJson(writer, value.timeCharges)
    writer.endObject()
  }
}
