/*
 * Converts a PodLocation to and from a JSON object with optional latitude and longitude number
 * keys. fromJson keeps no record of which keys were present. A missing key and an explicit null
 * both give null, and the result is built straight from the constructor with no defaults involved.
 * toJson always writes both keys in the same order.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PodLocationJsonAdapter(moshi: Moshi) : JsonAdapter<PodLocation>() {
  /**
   * The index of each name here picks the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * A single nullable double adapter serves both keys.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PodLocation").append(')') }

  override fun fromJson(reader: JsonReader): PodLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
        }
        1 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PodLocation(
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value_: PodLocation?) {
    // A null location is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
