/*
 * Holds a partner record of one nullable Int id and eight nullable strings. A generated Moshi
 * adapter reads it from JSON, and Android passes it between components as a Parcel. The fields are
 * var, so holders can change them after parsing. The parcel layout writes the id as a presence
 * flag plus its value, then the eight strings in declaration order, and createFromParcel must read
 * them back in exactly that order.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodPartner(
    // Defaults to -1 when no id is given.
    @Json(name = "id")
    var id: Int? = -1,
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "externalLink")
    var externalLink: String? = "",
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "phoneNumber")
    var phoneNumber: String? = "",
    @Json(name = "beneficiary")
    var beneficiary: String? = "",
    @Json(name = "signupLink")
    var signupLink: String? = "",
    @Json(name = "customSignupText")
    var customSignupText: String? = "",
    @Json(name = "imageLink")
    var imageLink: String? = ""
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // For id = 7 this writes 1 from inside let and then 7, and for a null id it writes only 0,
    // which is the flag createFromParcel checks before it reads a second Int.
    parcel.writeInt(
        id?.let {
          parcel.writeInt(1)
          it
        } ?: 0
    )
    parcel.writeString(name)
    parcel.writeString(externalLink)
    parcel.writeString(address)
    parcel.writeString(phoneNumber)
    parcel.writeString(beneficiary)
    parcel.writeString(signupLink)
    parcel.writeString(customSignupText)
    parcel.writeString(imageLink)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PodPartner> = object :
        Parcelable.Creator<PodPartner> {
      override fun createFromParcel(parcel: Parcel): PodPartner =
          PodPartner(
              if (parcel.readInt() == 0) null else parcel.readInt(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString()
          )

      override fun newArray(size: Int): Array<PodPartner?> = arrayOfNulls(size)
    }
  }
}
