/*
 * Parcelable set of rating values, all nullable, with no generated Moshi adapter, unlike the
 * response classes here.
 */
package com.solrimex.layernetwork.cleanliness

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CleanlinessRatingRequestBody(
    val rating: Int?,
    val dirtyLocations: List<String>?,
    val issues: List<String>?,
    val description: String?,
    val bookingId: Int?,
    val vehicleId: Int?
) : Parcelable
