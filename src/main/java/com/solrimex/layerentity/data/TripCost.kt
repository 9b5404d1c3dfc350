/*
 * Holds a trip's cost breakdown as JSON fields mapped by Moshi, with amounts kept as text and
 * every field nullable, and can be passed between Android components as a Parcelable.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TripCost(
    @Json(name = "bookingCost")
    val bookingCost: BookingCost?,

    @Json(name = "payments")
    val payments: Payments?,

    @Json(name = "subtotal")
    val subtotal: String?,

    @Json(name = "tollCharges")
    val tollCharges: Charges?,

    @Json(name = "totalDue")
    val totalDue: String?
) : Parcelable
