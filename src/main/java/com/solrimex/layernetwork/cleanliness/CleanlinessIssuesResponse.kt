/*
 * Parcelable holder for Issues read from JSON key "issues"; through the generated adapter, an
 * absent key yields an empty list.
 */
package com.solrimex.layernetwork.cleanliness

import android.os.Parcelable
import com.solrimex.layerentity.data.cleanliness.Issues
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CleanlinessIssuesResponse(
    @Json(name = "issues") var cleanlinessIssues: List<Issues>? = emptyList()
) : Parcelable
