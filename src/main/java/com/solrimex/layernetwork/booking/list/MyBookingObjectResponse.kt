/*
 * Wraps a single nullable MyBooking under the JSON key "booking"; the property is mutable and the
 * class is Parcelable.
 */
package com.solrimex.layernetwork.booking.list

import android.os.Parcelable
import com.solrimex.layerentity.data.MyBooking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MyBookingObjectResponse(
        @Json(name = "booking") var booking: MyBooking?
) : Parcelable
