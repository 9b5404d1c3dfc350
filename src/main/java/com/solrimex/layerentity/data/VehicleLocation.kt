/*
 * Holds one vehicle's position and booking details as an all-nullable value that Moshi maps from
 * JSON keys and that Android can pass between components as a Parcelable.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so JSON that omits any key still yields an object, and
 * generateAdapter makes Moshi use a generated adapter rather than reflection.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VehicleLocation(
    @Json(name = "vehicleId") val vehicleId: Int? = null,
    @Json(name = "classification") val classification: Int? = null,
    @Json(name = "currentBooking") val currentBooking: String? = null,
    @Json(name = "bookingDetails") val bookingDetails: String? = null,
    @Json(name = "podInfo") val podInfo: String? = null,
    @Json(name = "bookingConfirm") val bookingConfirm: String? = null,
    @Json(name = "addressText") val addressText: String? = null,
    @Json(name = "addressLink") val addressLink: String? = null,
    @Json(name = "lat") val lat: Double? = null,
    @Json(name = "lon") val lon: Double? = null
) : Parcelable
