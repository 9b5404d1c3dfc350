/*
 * Holds an optional list of OpeningHoursDetail under the openingHoursDetails JSON key, empty by
 * default, and can be written to a Parcel.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OpeningHoursDetailList(
    @Json(name = "openingHoursDetails")
    val openingHoursDetails: List<OpeningHoursDetail>? = listOf()
):Parcelable
