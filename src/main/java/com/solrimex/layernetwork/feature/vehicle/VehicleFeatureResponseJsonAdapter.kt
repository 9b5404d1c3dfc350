/*
 * Converts VehicleFeatureResponse to and from JSON with Moshi, handing the list to a
 * List<VehicleFeature> adapter taken from the given Moshi instance. fromJson reads only the
 * vehicleFeatures key and skips any other key. It records in a bit mask whether that key appeared,
 * so a missing key keeps the class's default empty list.
 */
package com.solrimex.layernetwork.feature.vehicle

import com.solrimex.layerentity.data.VehicleFeature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VehicleFeatureResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleFeatureResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleFeatures")

  private val nullableListOfVehicleFeatureAdapter: JsonAdapter<List<VehicleFeature>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleFeature::class.java), emptySet(), "vehicleFeatures")

  @Volatile
  private var constructorRef: Constructor<VehicleFeatureResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"VehicleFeatureResponse"})"

  override fun fromJson(reader: JsonReader): VehicleFeatureResponse? {
    var vehicleFeatures: List<VehicleFeature>? = null
    // Bit 0 stays set while vehicleFeatures has not been seen; reading the key clears it, which
    // turns -1 into -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          vehicleFeatures = nullableListOfVehicleFeatureAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means the key was present, even as JSON null, so the parsed value goes straight
    // to the constructor. Otherwise the reflective constructor that takes the mask fills in
    // ArrayList().
    return if (mask0 == -2) {
        VehicleFeatureResponse(vehicleFeatures)
    } else {
      // The reflective lookup runs only on first use and is then kept in constructorRef.
      val localConstructor: Constructor<VehicleFeatureResponse> = this.constructorRef ?:
          VehicleFeatureResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(vehicleFeatures, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: VehicleFeatureResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicleFeatures")
    nullableListOfVehicleFeatureAdapter.toJson(writer, value_.vehicleFeatures)
    writer.endObject()
  }
}
