/*
 * Wraps a single mutable, nullable activation flag that Moshi can read and that can be passed
 * between Android components as a Parcelable.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraInformation(var readyForActivation: Boolean? = false) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            val ready = readyForActivation
            // The nullable Boolean is written as ints: null as 0, true as 1 then 1, and false as 1
            // then 0. createFromParcel reads them back in the same order.
            if (ready == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (ready) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExtraInformation> {
        override fun createFromParcel(parcel: Parcel): ExtraInformation {
            return ExtraInformation(
                if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExtraInformation?> {
            return arrayOfNulls(size)
        }
    }

}
