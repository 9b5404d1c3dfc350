/*
 * Holds the result of ending a booking: an optional booking id and an optional FinishAt. Moshi
 * reads it from JSON, and Android components pass it to each other as a Parcel. The Parcel holds
 * the id, then a 0/1 flag, then FinishAt's own fields written inline, and createFromParcel must
 * read them back in that same order.
 */
package com.solrimex.layernetwork.booking.end

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndBookingResponse(
    @Json(name = "bookingId")
    val bookingId: String?,
    @Json(name = "finishAt")
    val finishAt: FinishAt?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingId)
        // A leading 0/1 marks whether finishAt follows.
        if (finishAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // FinishAt's fields go straight into this parcel rather than as a nested Parcelable,
            // so only FinishAt.CREATOR can read them back at this point.
            finishAt.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndBookingResponse> {
        override fun createFromParcel(parcel: Parcel): EndBookingResponse {
            return EndBookingResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else FinishAt.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EndBookingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
