/*
 * Converts CompanyProperties to and from a JSON object with Moshi. fromJson reads the object once,
 * matches each key by its index in the options table and hands the value to one of three nullable
 * adapters shared by fields of the same type. Unknown keys are skipped, and any key that never
 * appears leaves its field null. toJson writes all eight keys in one fixed order.
 */
package com.solrimex.layernetwork.intercom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyProperties>() {
  /**
   * The order here must match the when branches in fromJson. selectName returns a key's position,
   * so "planName" gives 4, and it returns -1 for any name not listed.
   */
  private val options: Options = Options.of("createdAt", "id", "name", "paymentType", "planName",
      "status", "totalBookings", "totalDrivers")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdAt")

  /**
   * This one adapter serves id, totalBookings and totalDrivers.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CompanyProperties").append(')') }

  /**
   * Duplicate keys are not rejected, so a later occurrence overwrites the earlier value. A missing
   * field can't make construction fail, because every parameter is nullable.
   */
  override fun fromJson(reader: JsonReader): CompanyProperties {
    var createdAt: Long? = null
    var id: Int? = null
    var name: String? = null
    var paymentType: String? = null
    var planName: String? = null
    var status: String? = null
    var totalBookings: Int? = null
    var totalDrivers: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> createdAt = nullableLongAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> paymentType = nullableStringAdapter.fromJson(reader)
        4 -> planName = nullableStringAdapter.fromJson(reader)
        5 -> status = nullableStringAdapter.fromJson(reader)
        6 -> totalBookings = nullableIntAdapter.fromJson(reader)
        7 -> totalDrivers = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array whole, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompanyProperties(
        createdAt = createdAt,
        id = id,
        name = name,
        paymentType = paymentType,
        planName = planName,
        status = status,
        totalBookings = totalBookings,
        totalDrivers = totalDrivers
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanyProperties?) {
    if (value_ == null) {
      // A null value is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These names are written literally, so renaming a JSON key means changing both these calls
    // and the options table.
    writer.name("createdAt")
    nullableLongAdapter.toJson(writer, value_.createdAt)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value_.paymentType)
    writer.name("planName")
    nullableStringAdapter.toJson(writer, value_.planName)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("totalBookings")
    nullableIntAdapter.toJson(writer, value_.totalBookings)
    writer.name("totalDrivers")
    nullableIntAdapter.toJson(writer, value_.totalDrivers)
    writer.endObject()
  }
}
