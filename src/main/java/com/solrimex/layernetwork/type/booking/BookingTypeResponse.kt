/*
 * Holds the booking type list read from the JSON key bookingTypes and can be passed around as a
 * Parcelable. The list is nullable and defaults to empty when the key is absent.
 */
package com.solrimex.layernetwork.type.booking

import android.os.Parcelable

import com.solrimex.layerentity.data.BookingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@kotlinx.parcelize.Parcelize
@JsonClass(generateAdapter = true)
data class BookingTypeResponse(@Json(name = "bookingTypes") var bookingTypes: List<BookingType>? = arrayListOf()) : Parcelable {
    /**
     * The list prints through its own toString, so a null list appears as bookingTypes=null.
     */
    override fun toString(): String {
        return "BookingTypeResponse{" +
                "bookingTypes=" + bookingTypes +
                '}'
    }
}
