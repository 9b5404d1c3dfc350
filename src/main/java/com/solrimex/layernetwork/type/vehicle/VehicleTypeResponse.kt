/*
 * Holds the nullable vehicleTypes list and can be passed around as a Parcelable. The list defaults
 * to empty when the JSON omits the key.
 */
package com.solrimex.layernetwork.type.vehicle

import android.os.Parcelable

import com.solrimex.layerentity.data.VehicleType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@kotlinx.parcelize.Parcelize
@JsonClass(generateAdapter = true)
data class VehicleTypeResponse(@Json(name = "vehicleTypes") var vehicleTypes: List<VehicleType>? = arrayListOf()) : Parcelable
