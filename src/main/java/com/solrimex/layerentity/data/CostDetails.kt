package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Cost details class
 *
 * @property amount String? Amount description
 * @property costLater String? Amount Later
 * @property costLaterText String? Amount Later text
 * @property costNow String? Amount now
 * @property costNowText String? Amount now text
 * @property costRefunded String? Amount refunded
 * @property costRefundedText String? Amount refunded text
 * @property details String? Details text
 * @property summary String? Summary text
 * @property promoDiscount Double? promo discount
 * @property costInsurance Double? insurance cost
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CostDetails(
    @Json(name = "amount")
    val amount: String?,
    @Json(name = "costLater")
    val costLater: String?,
    @Json(name = "costLaterText")
    val costLaterText: String?,
    @Json(name = "costNow")
    val costNow: String?,
    @Json(name = "costNowText")
    val costNowText: String?,
    @Json(name = "costRefunded")
    val costRefunded: String?,
    @Json(name = "costRefundedText")
    val costRefundedText: String?,
    @Json(name = "details")
    val details: String?,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "promoDiscount")
    val promoDiscount: Double?,
    @Json(name = "costInsurance")
    val costInsurance: Double?
): Parcelable
