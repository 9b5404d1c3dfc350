/*
 * Wraps one nullable JSON message field as a Parcelable for a trip cost error.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TripCostError(
    @Json(name = "message")
    val message: String?
) : Parcelable
