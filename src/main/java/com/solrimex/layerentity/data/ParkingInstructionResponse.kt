/*
 * Parcelable response with six nullable properties and no defaults, each bound to a JSON key;
 * heading is read from the key note, not heading.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ParkingInstructionResponse(
    @Json(name = "note")
    val heading: List<Heading>?,
    @Json(name = "radius")
    val radius: Int?,
    @Json(name = "vehicleId")
    val vehicleId: Int?,
    @Json(name = "vehicleLocation")
    val vehicleLocation: LiveVehicleLocation?,
    @Json(name = "lastTagOff")
    val lastTagOff:LastTagOff?,
    @Json(name = "reportFound")
    val reportFound:Boolean?
):Parcelable
