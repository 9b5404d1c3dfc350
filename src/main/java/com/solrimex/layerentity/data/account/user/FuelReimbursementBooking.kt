/*
 * Describes one booking for fuel reimbursement: an id, start and end time strings, an optional
 * vehicle id, and a vehicle name. It is built from JSON by its Moshi adapter and sent through
 * Android parcels. Fields are written in declaration order, and createFromParcel reads them back
 * in the same sequence. If a JSON key is missing, id and vehicleId default to -1 and the strings
 * default to empty.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelReimbursementBooking(
    @Json( name = "id") var id:Int = -1,
    @Json(name = "bookingStartTime") var bookingStartTime:String? = "",
    @Json(name = "bookingEndTime") var bookingEndTime:String? = "",
    @Json(name = "vehicleId") val vehicleId:Int? = -1,
    @Json(name = "vehicleName") var vehicleName:String? = "",
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(bookingStartTime)
        parcel.writeString(bookingEndTime)
        // A 0/1 flag precedes the nullable vehicle id
        if (vehicleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleId)
        }
        parcel.writeString(vehicleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelReimbursementBooking> {
        override fun createFromParcel(parcel: Parcel): FuelReimbursementBooking {
            return FuelReimbursementBooking(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FuelReimbursementBooking?> {
            return arrayOfNulls(size)
        }
    }
}
