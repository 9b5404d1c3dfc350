/*
 * Holds one cleanliness rating as a Kotlin data class that Moshi maps to JSON under the listed
 * keys and that Android can pass between components as a Parcelable.
 */
package com.solrimex.layerentity.data.cleanliness

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and has a default: -1 for numbers, empty for strings and lists. The
 * adapter uses a default only when the key is missing from the JSON, while an explicit JSON null
 * stays null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CleanlinessRating(
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "rating")
    var rating: Int? = -1,
    @Json(name = "ratedAt")
    var ratedAt: String? = "",
    @Json(name = "vehicleId")
    var vehicleId: Int? = -1,
    @Json(name = "podId")
    var podId: Int? = -1,
    @Json(name = "spaceId")
    var spaceId: String? = "",
    @Json(name = "description")
    var description: String? = "",
    @Json(name = "dirtyLocations")
    var dirtyLocations: List<String>? = listOf(),
    @Json(name = "issues")
    var issues: List<String>? = listOf()
) : Parcelable
