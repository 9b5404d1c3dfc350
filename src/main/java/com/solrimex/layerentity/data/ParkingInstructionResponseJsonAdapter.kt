/*
 * Converts ParkingInstructionResponse to and from a JSON object keyed note, radius, vehicleId,
 * vehicleLocation, lastTagOff and reportFound, with note filling the heading property. Each value
 * goes through a Moshi adapter chosen by its type, and the two Int fields share one adapter. No
 * property has a default, so a missing key and an explicit null both yield null.
 */
package com.solrimex.layerentity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ParkingInstructionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingInstructionResponse>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("note", "radius", "vehicleId", "vehicleLocation", 
      "lastTagOff", "reportFound")

  private val nullableListOfHeadingAdapter: JsonAdapter<List<Heading>?> =
      moshi.adapter<List<Heading>?>(Types.newParameterizedType(List::class.java, 
      Heading::class.java), emptySet(), "heading")

  /**
   * The boxed Int type lets JSON null become a Kotlin null; radius and vehicleId are both read and
   * written through this one adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "radius")

  private val nullableLiveVehicleLocationAdapter: JsonAdapter<LiveVehicleLocation?> =
      moshi.adapter<LiveVehicleLocation?>(LiveVehicleLocation::class.java, emptySet(), 
      "vehicleLocation")

  private val nullableLastTagOffAdapter: JsonAdapter<LastTagOff?> =
      moshi.adapter<LastTagOff?>(LastTagOff::class.java, emptySet(), "lastTagOff")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "reportFound")

  override fun fromJson(reader: JsonReader): ParkingInstructionResponse {
    var heading: List<Heading>? = null
    var radius: Int? = null
    var vehicleId: Int? = null
    var vehicleLocation: LiveVehicleLocation? = null
    var lastTagOff:LastTagOff? = null
    var reportFound:Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, nested objects included, so the reader
          // stays on the next name.
          reader.skipValue()
        }
        // heading
        0 -> heading = nullableListOfHeadingAdapter.fromJson(reader)
        // radius
        1 -> radius = nullableIntAdapter.fromJson(reader)
        // vehicleId
        2 -> vehicleId = nullableIntAdapter.fromJson(reader)
        // vehicleLocation
        3 -> vehicleLocation = nullableLiveVehicleLocationAdapter.fromJson(reader)
        // lastTagOff
        4 -> lastTagOff = nullableLastTagOffAdapter.fromJson(reader)
        // reportFound
        5 -> reportFound = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ParkingInstructionResponse(
        heading = heading,
        radius = radius,
        vehicleId = vehicleId,
        vehicleLocation = vehicleLocation,
      lastTagOff = lastTagOff,
      reportFound = reportFound
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingInstructionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in a fixed order even when its property is null, using the same names
    // fromJson reads, so heading goes back out under note.
    writer.beginObject()
    writer.name("note")
    nullableListOfHeadingAdapter.toJson(writer, value_.heading)
    writer.name("radius")
    nullableIntAdapter.toJson(writer, value_.radius)
    writer.name("vehicleId")
    nullableIntAdapter.toJson(writer, value_.vehicleId)
    writer.name("vehicleLocation")
    nullableLiveVehicleLocationAdapter.toJson(writer, value_.vehicleLocation)
    writer.name("lastTagOff")
    nullableLastTagOffAdapter.toJson(writer, value_.lastTagOff)
    writer.name("reportFound")
    nullableBooleanAdapter.toJson(writer, value_.reportFound)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ParkingInstructionResponse").append(')')
    }
}
