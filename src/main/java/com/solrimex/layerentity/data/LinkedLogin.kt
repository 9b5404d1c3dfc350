/*
 * Holds seven nullable strings about a linked login, such as ids, driver and account names and
 * plan details, and carries them through JSON and Android Parcels. isCurrentLoginUser is stored as
 * a String rather than a Boolean. All properties are var, so an instance can be changed after it
 * is built.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkedLogin(
    @Json(name = "publicId")
    var publicId: String? = null,
    @Json(name = "driverFirstName")
    var driverFirstName: String? = null,
    @Json(name = "driverLastName")
    var driverLastName: String? = null,
    @Json(name = "accountFullName")
    var accountFullName: String? = null,
    @Json(name = "planId")
    var planId: String? = null,
    @Json(name = "accountPlanName")
    var accountPlanName: String? = null,
    @Json(name = "isCurrentLoginUser")
    var isCurrentLoginUser: String? = null

) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel. Adding, removing or
     * reordering a field means changing both, or values will land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publicId)
        parcel.writeString(driverFirstName)
        parcel.writeString(driverLastName)
        parcel.writeString(accountFullName)
        parcel.writeString(planId)
        parcel.writeString(accountPlanName)
        parcel.writeString(isCurrentLoginUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkedLogin> {
        override fun createFromParcel(parcel: Parcel): LinkedLogin {
            return LinkedLogin(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LinkedLogin?> {
            return arrayOfNulls(size)
        }
    }

}
