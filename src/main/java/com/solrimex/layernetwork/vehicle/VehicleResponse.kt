/*
 * Wraps the vehicles array of a vehicles response; the list defaults to empty but may be null, and
 * the object is parcelable.
 */
package com.solrimex.layernetwork.vehicle

import android.os.Parcelable

import com.solrimex.layerentity.data.Vehicle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VehicleResponse(
    @Json(name = "vehicles") var vehicles: List<Vehicle>? = mutableListOf()
) : Parcelable {
    override fun toString(): String = "VehicleResponse{vehicles=$vehicles}"
}
