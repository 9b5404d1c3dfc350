/*
 * Reads and writes VehicleTypeResponse JSON for Moshi. While scanning the object, fromJson keeps
 * only the vehicleTypes value and skips every other name. A mask of seen parameters decides
 * whether the primary constructor can be called directly or whether the synthetic default-argument
 * constructor is needed. toJson writes exactly one key.
 */
package com.solrimex.layernetwork.type.vehicle

import com.solrimex.layerentity.data.VehicleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class VehicleTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleTypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vehicleTypes")

    private val nullableListOfVehicleTypeAdapter: JsonAdapter<List<VehicleType>?> =
            moshi.adapter<List<VehicleType>?>(Types.newParameterizedType(List::class.java,
            VehicleType::class.java), emptySet(), "vehicleTypes")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("VehicleTypeResponse").append(')') }

    @Volatile
    private var constructorRef: Constructor<VehicleTypeResponse>? = null

    override fun fromJson(reader: JsonReader): VehicleTypeResponse {
        var vehicleTypes: List<VehicleType>? = null
        // Starting at -1 marks every constructor parameter as not yet supplied. Reading
        // vehicleTypes clears bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null lands here too, which yields a null list rather than
                    // the empty default.
                    vehicleTypes = nullableListOfVehicleTypeAdapter.fromJson(reader)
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
        // Example: for the input {"vehicleTypes":[]}, the mask becomes 0xfffffffe and the list is
        // passed directly. For {} the mask stays -1 and the reflective path supplies
        // arrayListOf().
        return if (mask0 == 0xfffffffe.toInt()) { 
            VehicleTypeResponse(
                vehicleTypes = vehicleTypes
            )
        } else { 
            // The constructor is looked up once by its synthetic signature (list, mask int,
            // marker) and kept in the volatile field.
            val localConstructor: Constructor<VehicleTypeResponse> = this.constructorRef ?:
                    VehicleTypeResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                 vehicleTypes,
                 mask0,
                 null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleTypeResponse?) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleTypes")
        nullableListOfVehicleTypeAdapter.toJson(writer, value_.vehicleTypes)
        writer.endObject()
    }
}
