/*
 * Parcelable pair of nullable time strings, mapped to the JSON keys "endTime" and "startTime".
 */
package com.solrimex.layernetwork.booking.list

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NextBooking(

	@Json(name="endTime")
	val endTime: String?,

	@Json(name="startTime")
	val startTime: String?
) : Parcelable
