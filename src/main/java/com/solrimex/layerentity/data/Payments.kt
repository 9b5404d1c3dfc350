/*
 * Holds a nullable charge-item list and a nullable subtotal string, mapped to JSON keys for Moshi
 * and passed between Android components as a Parcelable.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Payments(
    @Json(name = "paymentItems") val paymentItems: List<ChargeItem>?,
    @Json(name = "subtotal") val subtotal: String?) : Parcelable {
}
