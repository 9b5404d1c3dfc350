/*
 * Parcelable hourly and daily rate pair read from JSON by a generated Moshi adapter, both
 * defaulting to empty strings.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BookingUsageRate(
    @Json(name = "hourlyRate") var hourlyRate: String? = "",
    @Json(name = "dailyRate") var dailyRate: String? = ""
): Parcelable
