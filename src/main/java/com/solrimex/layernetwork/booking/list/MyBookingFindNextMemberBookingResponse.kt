/*
 * Holds a message and a next-booking-type code read from JSON; a missing type falls back to
 * NextMemberBookingType.TYPE_NO_BOOKING's value.
 */
package com.solrimex.layernetwork.booking.list

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MyBookingFindNextMemberBookingResponse(
        @Json(name = "message") val message: String?,
        @Json(name = "next-booking-type") val nextBookingType: Int = NextMemberBookingType.TYPE_NO_BOOKING.value
) : Parcelable
