/*
 * Reads and writes FuelReimburseRequestImages JSON by matching its single known key and handing
 * the receipt list to a nested Moshi list adapter. fromJson gathers the field while walking the
 * object and builds the data class only after the object closes, while toJson writes the same key
 * back through that nested adapter.
 */
package com.solrimex.layernetwork.user.account.fuel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class FuelReimburseRequestImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelReimburseRequestImages>() {
  /**
   * Pre-encoded name table: selectName returns 0 for the receipts key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fuelReimbursementReceipts")

  /**
   * Looked up once at construction and reused on every read and write.
   */
  private val nullableListOfFuelReimbursementReceiptAdapter:
      JsonAdapter<List<FuelReimbursementReceipt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FuelReimbursementReceipt::class.java),
      emptySet(), "fuelReimbursementReceipts")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FuelReimburseRequestImages").append(')') }

  public override fun fromJson(reader: JsonReader): FuelReimburseRequestImages {
    // Stays null when the key never appears in the object.
    var fuelReimbursementReceipts: List<FuelReimbursementReceipt>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, each later value overwrites the earlier one.
        0 -> fuelReimbursementReceipts = nullableListOfFuelReimbursementReceiptAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FuelReimburseRequestImages(
        fuelReimbursementReceipts = fuelReimbursementReceipts
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FuelReimburseRequestImages?) {
    if (value_ == null) {
      // A null top-level value is refused here rather than written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fuelReimbursementReceipts")
    nullableListOfFuelReimbursementReceiptAdapter.toJson(writer, value_.fuelReimbursementReceipts)
    writer.endObject()
  }
}
