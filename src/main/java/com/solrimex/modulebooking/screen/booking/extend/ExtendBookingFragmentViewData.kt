/*
 * Holds the cost figures and payment type shown on the extend-booking screen, and makes them
 * Parcelable. currentTotalCost and paymentTypeNumber start from the booking and fall back to -1
 * when it is null. writeToParcel and the private parcel constructor must use the same field order:
 * three doubles, then an int, then a string.
 */
package com.solrimex.modulebooking.screen.booking.extend

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.VehicleBooking

class ExtendBookingFragmentViewData(
    var booking: VehicleBooking?,
    var initialEstimatedCost: Double,
    var currentExtensionCost: Double,
    var costPerKM: String
) : Parcelable {

    /**
     * A restored object first gets -1 here from the null booking, and the parcel constructor body
     * then overwrites it.
     */
    var currentTotalCost: Double = booking?.estimatedCost
        ?: -1.0

    var paymentTypeNumber: Int = booking?.paymentTypeNumber
        ?: -1

    // The booking itself is not parcelled and stays null after restoring
    private constructor(parcel: Parcel) : this(
        null, 0.0, 0.0, "") {
        // These reads overwrite the placeholder arguments, and their order must match
        // writeToParcel exactly.
        currentTotalCost = parcel.readDouble()
        initialEstimatedCost = parcel.readDouble()
        currentExtensionCost = parcel.readDouble()
        paymentTypeNumber = parcel.readInt()
        // A null string read back from the parcel becomes empty.
        costPerKM = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(currentTotalCost)
        dest.writeDouble(initialEstimatedCost)
        dest.writeDouble(currentExtensionCost)
        dest.writeInt(paymentTypeNumber)
        dest.writeString(costPerKM)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendBookingFragmentViewData> =
            object : Parcelable.Creator<ExtendBookingFragmentViewData> {
                override fun createFromParcel(source: Parcel): ExtendBookingFragmentViewData {
                    return ExtendBookingFragmentViewData(source)
                }

                override fun newArray(size: Int): Array<ExtendBookingFragmentViewData?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
