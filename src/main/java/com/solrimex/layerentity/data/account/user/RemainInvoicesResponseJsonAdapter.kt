/*
 * Reads and writes RemainInvoicesResponse as a JSON object with a single "data" key holding an
 * array of invoices. The array itself is handled by a Moshi list adapter, which in turn relies on
 * the adapter Moshi supplies for RemainInvoices, so the shape of each element is decided there.
 * Any other key in the object is skipped.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemainInvoicesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemainInvoicesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Built from List<RemainInvoices>, so Moshi resolves the element adapter for RemainInvoices and
   * applies it to each array entry.
   */
  private val nullableListOfNullableRemainInvoicesAdapter:
      JsonAdapter<List<RemainInvoices?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemainInvoices::class.java), emptySet(),
      "remainInvoicesList")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RemainInvoicesResponse").append(')')
   }

  /**
   * If "data" is missing the list stays null; if it appears more than once the last array read
   * wins.
   */
  override fun fromJson(reader: JsonReader): RemainInvoicesResponse? {
    var remainInvoicesList: List<RemainInvoices?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> remainInvoicesList = nullableListOfNullableRemainInvoicesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemainInvoicesResponse(
        remainInvoicesList = remainInvoicesList
    )
  }

  /**
   * A null response is rejected; only a non-null wrapper is written, with its list passed to the
   * list adapter even when that list is null.
   */
  override fun toJson(writer: JsonWriter, value_: RemainInvoicesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The list adapter writes the array, or passes a null list on to the writer.
    nullableListOfNullableRemainInvoicesAdapter.toJson(writer, value_.remainInvoicesList)
    writer.endObject()
  }
}
