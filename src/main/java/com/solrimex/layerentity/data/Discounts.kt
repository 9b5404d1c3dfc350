/*
 * Pairs an optional list of ChargeItem entries with an optional subtotal string, serialised by
 * Moshi and parcelable.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Discounts(
    @Json(name = "discountItems")
    val discountItems: List<ChargeItem>?,
    @Json(name = "subtotal")
    val subtotal: String?
) : Parcelable
