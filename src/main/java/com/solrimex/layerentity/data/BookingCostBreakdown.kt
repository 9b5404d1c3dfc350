/*
 * Wraps the list of breakdown charges for Moshi decoding and parcelling.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An absent key yields an empty list, but an explicit JSON null still yields null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BookingCostBreakdown(
    @Json(name = "costBreakdown")
    val costBreakdown: List<BookingCostBreakdownCharge>? = emptyList()
) : Parcelable
