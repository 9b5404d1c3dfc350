/*
 * Groups a booking's cost parts for Moshi decoding and Android parcelling. All five properties are
 * nullable, so absent keys decode as null.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The subtotal arrives as a String rather than a number, so callers need to parse it before doing
 * arithmetic.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BookingCost(
    @Json(name = "discounts")
    val discounts: Discounts?,

    @Json(name = "otherCharges")
    val otherCharges: Charges?,

    @Json(name = "subtotal")
    val subtotal: String?,

    @Json(name = "timeAndDistanceCharge")
    val timeAndDistanceCharge: TimeAndDistanceCharge?,

    @Json(name = "discountsByUpgradeToDayRate")
    val discountsByUpgradeToDayRate: Charges?
) : Parcelable
