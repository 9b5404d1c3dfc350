/*
 * Holds one page of MyBooking items from the JSON key "bookings", with totalCount, page and
 * pageSize. Missing keys default to an empty list and zeros.
 */
package com.solrimex.layernetwork.booking.list

import android.os.Parcelable
import com.solrimex.layerentity.data.MyBooking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MyBookingResponse(
        @Json(name = "bookings") var booking: List<MyBooking> = ArrayList(),
        @Json(name = "totalCount") var totalCount: Int? = 0,
        @Json(name = "page") var page: Int? = 0,
        @Json(name = "pageSize") var pageSize: Int? = 0
) : Parcelable
