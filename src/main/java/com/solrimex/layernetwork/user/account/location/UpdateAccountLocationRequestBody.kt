/*
 * Holds the account location fields as a Parcelable, so the request body can travel in an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same order: the timezone flag
 * and value, four strings, the postcode flag and value, then two strings.
 */
package com.solrimex.layernetwork.user.account.location

import android.os.Parcel
import android.os.Parcelable

data class UpdateAccountLocationRequestBody(
    val timezone : Int?,
    val addressKey : String?,
    val addr1 : String?,
    val city : String?,
    val state : String?,
    val postcode : Int?,
    val address : String?,
    val placeId : String?
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null Int? writes only a 0 flag. A set one writes 1 and then the value, so postcode 12345
     * takes two slots (1 and 12345) and null takes one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            // Nullable ints are written as a presence flag followed by the value
            if (timezone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(timezone)
            }
            writeString(addressKey)
            writeString(addr1)
            writeString(city)
            writeString(state)
            if (postcode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(postcode)
            }
            writeString(address)
            writeString(placeId)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdateAccountLocationRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateAccountLocationRequestBody {
            // The arguments are read in exactly the write order. Kotlin evaluates arguments left
            // to right, so each flag read comes just before its value read and the pairs stay
            // aligned.
            return UpdateAccountLocationRequestBody(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdateAccountLocationRequestBody?> {
            return arrayOfNulls(size)
        }
    }


}
