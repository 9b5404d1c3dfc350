package com.solrimex.layerentity.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BookingCostBreakdownCharge data class
 * Holds the data of each item present in the breakdown of the cost of a booking
 *
 * @param name The name of the breakdown item
 * @param details The details of the breakdown item
 * @param amount The amount to be charged for the breakdown item
 */
@JsonClass(generateAdapter = true)
data class BookingCostBreakdownCharge(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "details")
    val details: String? = null,

    @Json(name = "amount")
    val amount: String? = null,

) : Parcelable {
    /**
     * The companion object is the CREATOR, so the lint check that looks for a separate CREATOR
     * field is suppressed.
     */
    @SuppressLint("ParcelCreator")
    companion object CREATOR : Parcelable.Creator<BookingCostBreakdownCharge> {
        /**
         * Reads the three strings in the same order writeToParcel writes them; reordering either
         * side swaps fields silently.
         */
        override fun createFromParcel(`in`: Parcel) = BookingCostBreakdownCharge(
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<BookingCostBreakdownCharge>(size)
    }


    override fun describeContents() = 0

    /**
     * Order must match createFromParcel: name, details, then amount. Null fields are written as
     * null strings and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(details)
        writeString(amount)
    }
}
