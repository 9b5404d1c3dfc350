/*
 * Reads and writes VehicleResponse JSON for Moshi, handing the vehicles list to a nested list
 * adapter. While parsing, fromJson records in a bit mask whether the vehicles key appeared. It
 * then calls either the plain constructor or the defaults-aware one, so an absent key yields the
 * default list.
 */
package com.solrimex.layernetwork.vehicle

import com.solrimex.layerentity.data.Vehicle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class VehicleResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vehicles")

  private val nullableListOfVehicleAdapter: JsonAdapter<List<Vehicle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Vehicle::class.java), emptySet(),
      "vehicles")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VehicleResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<VehicleResponse>? = null

  override fun fromJson(reader: JsonReader): VehicleResponse? {
    var _vehicles: List<Vehicle>? = null
    // With all bits set, every parameter still needs its default; clearing bit 0 marks vehicles as
    // supplied.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _vehicles = nullableListOfVehicleAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffffffe only when vehicles was read, even as JSON null, so the plain
    // constructor runs; otherwise bit 0 stays set and the synthetic constructor applies the
    // default list.
    return if (_mask0 == 0xfffffffe.toInt()) {
      VehicleResponse(
          vehicles = _vehicles
      )
    } else {
      // The reflective lookup is cached in the volatile field, so two parses running at once may
      // both look it up, but later parses reuse it.
      val localConstructor: Constructor<VehicleResponse> = this.constructorRef ?:
          VehicleResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          _vehicles,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VehicleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicles")
    nullableListOfVehicleAdapter.toJson(writer, value_.vehicles)
    writer.endObject()
  }
}
