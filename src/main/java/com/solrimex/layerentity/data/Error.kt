/*
 * Carries an optional numeric error code and an optional message, and can be handled by Moshi or
 * passed as a Parcelable. In the parcel the code is written as a presence flag followed by a long,
 * while message is written directly as a nullable string. createFromParcel reads them back in that
 * same order.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "error") val error: Long? = null,
    @Json(name = "message") val message: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (error == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(error)
            }
            writeString(message)
        }
    }

    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            return Error(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }

}
