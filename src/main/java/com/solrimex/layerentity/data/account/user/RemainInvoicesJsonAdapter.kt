/*
 * Converts RemainInvoices to and from a flat JSON object of nine fields using Moshi. fromJson
 * walks the object's names, maps each known name to an index through the options table, and hands
 * its value to the adapter for that field's type. Unknown names are skipped, so extra keys from
 * the server are tolerated. toJson writes the same nine names in a fixed order. The adapters are
 * built once in the constructor and reused for every call.
 */
package com.solrimex.layerentity.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemainInvoicesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemainInvoices>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson rely on
   * that position, so reordering or inserting a name here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountId", "dueDate", "id",
      "isPaid", "issueDate", "total", "totalOwed", "totalPaid", "type")

  /**
   * The boxed Integer type is used so JSON null comes back as a Kotlin null instead of failing as
   * a primitive int would; the name argument only labels this lookup, and the adapter is reused
   * for no other field.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "accountId")

  /**
   * Shared by dueDate, id, issueDate and type, since all four are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dueDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPaid")

  /**
   * Shared by total, totalOwed and totalPaid.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "total")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RemainInvoices").append(')')
   }

  /**
   * Every field starts null and keeps that value if its key is absent, so a partial object such as
   * {"id":"7"} still yields an instance with the other eight fields null; a repeated key is read
   * again and the last value wins.
   */
  override fun fromJson(reader: JsonReader): RemainInvoices? {
    var accountId: Int? = null
    var dueDate: String? = null
    var id: String? = null
    var isPaid: Boolean? = null
    var issueDate: String? = null
    var total: Double? = null
    var totalOwed: Double? = null
    var totalPaid: Double? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountId = nullableIntAdapter.fromJson(reader)
        1 -> dueDate = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> isPaid = nullableBooleanAdapter.fromJson(reader)
        4 -> issueDate = nullableStringAdapter.fromJson(reader)
        5 -> total = nullableDoubleAdapter.fromJson(reader)
        6 -> totalOwed = nullableDoubleAdapter.fromJson(reader)
        7 -> totalPaid = nullableDoubleAdapter.fromJson(reader)
        8 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name, or the next hasNext/selectName call
          // would land on that value instead of the next name.
          reader.skipValue()
        }
      }
    }
    // Closing the object here leaves the reader positioned after it, which the list adapter in
    // RemainInvoicesResponseJsonAdapter needs before it reads the next element.
    reader.endObject()
    return RemainInvoices(
        accountId = accountId,
        dueDate = dueDate,
        id = id,
        isPaid = isPaid,
        issueDate = issueDate,
        total = total,
        totalOwed = totalOwed,
        totalPaid = totalPaid,
        type = type
    )
  }

  /**
   * A null top-level value is rejected rather than written as JSON null; callers wanting null
   * output must use the nullSafe() wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: RemainInvoices?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are passed to the writer, including those whose value is null.
    writer.beginObject()
    writer.name("accountId")
    nullableIntAdapter.toJson(writer, value_.accountId)
    writer.name("dueDate")
    nullableStringAdapter.toJson(writer, value_.dueDate)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("isPaid")
    nullableBooleanAdapter.toJson(writer, value_.isPaid)
    writer.name("issueDate")
    nullableStringAdapter.toJson(writer, value_.issueDate)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value_.total)
    writer.name("totalOwed")
    nullableDoubleAdapter.toJson(writer, value_.totalOwed)
    writer.name("totalPaid")
    nullableDoubleAdapter.toJson(writer, value_.totalPaid)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
