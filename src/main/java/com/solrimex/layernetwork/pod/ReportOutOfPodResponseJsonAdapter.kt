/*
 * Converts a ReportOutOfPodResponse to and from a JSON object with ten keys, any of which may be
 * missing. Reading matches each key against the options table by index and fills a local, and
 * writing emits the same keys in the same order. A nested vehicle is handed to the Vehicle adapter
 * that Moshi supplies. Each field adapter is built once in the constructor and reused on every
 * call.
 */
package com.solrimex.layernetwork.pod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportOutOfPodResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportOutOfPodResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must keep this order; inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "bookingId", "comment",
      "debounced", "driverId", "fixMethod", "latitude", "longitude", "requestedAt", "vehicle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "bookingId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "debounced")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  private val nullableVehicleAdapter: JsonAdapter<Vehicle?> = moshi.adapter(Vehicle::class.java,
      emptySet(), "vehicle")

  /**
   * The capacity 44 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 22 for the
   * type name and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReportOutOfPodResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReportOutOfPodResponse {
    // Every local starts null, so a key absent from the JSON leaves that property null rather than
    // failing.
    var address: String? = null
    var bookingId: Int? = null
    var comment: String? = null
    var debounced: Boolean? = null
    var driverId: Int? = null
    var fixMethod: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var requestedAt: String? = null
    var vehicle: Vehicle? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is assigned twice, so its last value wins.
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> bookingId = nullableIntAdapter.fromJson(reader)
        2 -> comment = nullableStringAdapter.fromJson(reader)
        3 -> debounced = nullableBooleanAdapter.fromJson(reader)
        4 -> driverId = nullableIntAdapter.fromJson(reader)
        5 -> fixMethod = nullableStringAdapter.fromJson(reader)
        6 -> latitude = nullableDoubleAdapter.fromJson(reader)
        7 -> longitude = nullableDoubleAdapter.fromJson(reader)
        8 -> requestedAt = nullableStringAdapter.fromJson(reader)
        9 -> vehicle = nullableVehicleAdapter.fromJson(reader)
        -1 -> {
          // On -1 the unmatched name has not been consumed, so it is skipped before its value;
          // unknown keys are ignored, not rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportOutOfPodResponse(
        address = address,
        bookingId = bookingId,
        comment = comment,
        debounced = debounced,
        driverId = driverId,
        fixMethod = fixMethod,
        latitude = latitude,
        longitude = longitude,
        requestedAt = requestedAt,
        vehicle = vehicle
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportOutOfPodResponse?) {
    // Null input throws, so a caller that may hold a null response must use nullSafe() on this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written in options order, nulls included; whether a null field appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("bookingId")
    nullableIntAdapter.toJson(writer, value_.bookingId)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("debounced")
    nullableBooleanAdapter.toJson(writer, value_.debounced)
    writer.name("driverId")
    nullableIntAdapter.toJson(writer, value_.driverId)
    writer.name("fixMethod")
    nullableStringAdapter.toJson(writer, value_.fixMethod)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("requestedAt")
    nullableStringAdapter.toJson(writer, value_.requestedAt)
    writer.name("vehicle")
    nullableVehicleAdapter.toJson(writer, value_.vehicle)
    writer.endObject()
  }
}
