package com.solrimex.layernetwork.user.account.fuel

import com.solrimex.layerentity.data.account.user.FuelReimbursementBooking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/* fuel reimbursement booking list response model */
@JsonClass(generateAdapter = true)
data class ReimbursementBookingListResponse(
    @Json(name = "bookings")
    val bookingList: List<FuelReimbursementBooking>,
)
