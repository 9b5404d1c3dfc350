/*
 * Carries a vehicle's reported position, its booking and whether the location is correct, with
 * every field nullable, and writes itself to a Parcel by hand. Each field is written as a presence
 * int followed by its value only when present, and the parcel constructor reads them back in the
 * same five-field order.
 */
package com.solrimex.layernetwork.pod

import android.os.Parcel
import android.os.Parcelable

data class PodOccupiedRequestBody (
        val vehicleId: Int?,
        val lat: Float?,
        val long: Float?,
        val bookingId: Int?,
        val isCorrectLocation: Boolean?
) : Parcelable {
    /**
     * For example, lat = 1.5 is read as marker 1 and then the float 1.5, while a null lat is just
     * marker 0, so the next read begins the long field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {if (it == 0) null else parcel.readInt()},
        parcel.readInt().let {if (it == 0) null else parcel.readFloat()},
        parcel.readInt().let {if (it == 0) null else parcel.readFloat()},
        parcel.readInt().let {if (it == 0) null else parcel.readInt()},
        parcel.readInt().let {if (it == 0) null else parcel.readInt() != 0}) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vehicleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleId)
        }
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(lat)
        }
        if (long == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(long)
        }
        if (bookingId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookingId)
        }
        if (isCorrectLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as an int, 1 for true and 0 for false, and is read back with
            // any nonzero value meaning true.
            parcel.writeInt(if (isCorrectLocation) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PodOccupiedRequestBody> {
        override fun createFromParcel(parcel: Parcel): PodOccupiedRequestBody {
            return PodOccupiedRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<PodOccupiedRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
