/*
 * Models a timezone and a suburb car count as nullable ints that default to -1. In the parcel,
 * each value is written as a presence flag (0 or 1), followed by the int only when the flag is 1.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfo(
    @Json(name = "timezone")
    var timezone: Int? = -1,
    @Json(name = "noCarsInSuburb")
    var noCarsInSuburb: Int? = -1
):Parcelable{
    /**
     * Arguments are evaluated left to right, so timezone's flag and value are read before
     * noCarsInSuburb's; timezone null with noCarsInSuburb 3 reads back from the ints 0, 1, 3.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null is written as a single 0 with no value, so it stays distinct from the default -1,
        // which is written as 1, -1.
        if(timezone == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(timezone!!)
        }

        if(noCarsInSuburb == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(noCarsInSuburb!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
