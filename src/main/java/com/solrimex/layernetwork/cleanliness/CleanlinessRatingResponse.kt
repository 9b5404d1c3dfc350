/*
 * Parcelable wrapper for one CleanlinessRating read from JSON key "cleanlinessRating"; Moshi
 * generates its adapter, and a missing key leaves it null.
 */
package com.solrimex.layernetwork.cleanliness

import android.os.Parcelable
import com.solrimex.layerentity.data.cleanliness.CleanlinessRating
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CleanlinessRatingResponse(
    @Json(name = "cleanlinessRating") var cleanlinessRating: CleanlinessRating? = null
) : Parcelable
