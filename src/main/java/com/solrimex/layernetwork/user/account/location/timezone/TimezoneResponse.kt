/*
 * Reply wrapper holding the list of TimeZones entries; Moshi reads it from JSON and it can travel
 * in Parcels; the list is null when absent.
 */
package com.solrimex.layernetwork.user.account.location.timezone

import android.os.Parcelable

import com.solrimex.layerentity.data.account.user.TimeZones
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TimezoneResponse(
    @Json(name = "timeZones") var timeZones: List<TimeZones>? = null
) : Parcelable
