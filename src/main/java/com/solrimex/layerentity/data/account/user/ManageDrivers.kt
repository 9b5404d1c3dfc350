/*
 * Describes a driver-management payload: a link, optional remove-driver text and an optional list
 * of drivers whose entries may be null. The parcel layout is the link string, then a flag and the
 * RemoveDriverText, then a flag, the list size and a flag before each Drivers entry. The parcel
 * constructor must read these in exactly the order writeToParcel writes them.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManageDrivers(
    @Json(name = "link")
    var link: String? = "",
    @Json(name = "removeDriverText")
    var removeDriverText: RemoveDriverText? = null,
    @Json(name = "drivers")
    var drivers: List<Drivers?>? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
            if(parcel.readInt() == 0) null else RemoveDriverText.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else mutableListOf<Drivers?>().apply {
            // The size is read once as the range's upper bound before any element is read; a list
            // [d, null] is stored as 1, 2, 1, d's data, 0.
            for(i in 0 until parcel.readInt()){
                add(if(parcel.readInt() == 0) null else Drivers.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        if(removeDriverText == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            removeDriverText!!.writeToParcel(parcel,flags)
        }

        // Writing 0 for a null list and 1, 0 for an empty one keeps the two cases apart after
        // reading; the list read back is a mutable list.
        if(drivers == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(drivers!!.size)
            drivers!!.forEach {
                if(it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,flags)
                }

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManageDrivers> {
        override fun createFromParcel(parcel: Parcel): ManageDrivers {
            return ManageDrivers(parcel)
        }

        override fun newArray(size: Int): Array<ManageDrivers?> {
            return arrayOfNulls(size)
        }
    }
}
