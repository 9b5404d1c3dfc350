/*
 * Holds member properties decoded from JSON by Moshi and lets them pass between Android components
 * as a Parcelable. Every property is nullable. Parceling goes through writeToParcel and the
 * private Parcel constructor, which must read values in exactly the order they are written. The
 * CREATOR companion exposes that constructor to the framework.
 */
package com.solrimex.layernetwork.intercom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class IntercomMemberPropertiesResponse(
        @Json(name = "activatedDate") val activatedDate: Int?,
        @Json(name = "company") val company: CompanyProperties?,
        @Json(name = "damageCover") val damageCover: String?,
        @Json(name = "email") val email: String?,
        @Json(name = "licenseType") val licenseType: String?,
        @Json(name = "memberPack") val memberPack: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "nextBooking") val nextBooking: Int?,
        @Json(name = "nextBookingVehicleName") val nextBookingVehicleName: String?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "planName") val planName: String?,
        @Json(name = "planType") val planType: String?,
        @Json(name = "region") val region: String?,
        @Json(name = "signedUpDate") val signedUpDate: Int?,
        @Json(name = "status") val status: String?,
        @Json(name = "suburb") val suburb: String?,
        @Json(name = "userID") val userID: String?,
        @Json(name = "yearOfBirth") val yearOfBirth: String?
) : Parcelable {
    /**
     * The companion is named CREATOR because the Parcelable contract looks up a static field of
     * that name, so renaming it breaks unparceling.
     */
    companion object CREATOR : Parcelable.Creator<IntercomMemberPropertiesResponse> {
        override fun createFromParcel(parcel: Parcel): IntercomMemberPropertiesResponse {
            // Delegates to the private constructor, which consumes the parcel in the same order
            // writeToParcel fills it.
            return IntercomMemberPropertiesResponse(parcel)
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<IntercomMemberPropertiesResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Nullable values are preceded by a 0/1 presence flag.
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelableCreator<CompanyProperties>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel carries no field names, so adding, removing or reordering a field here without
     * the same change in the private constructor misaligns every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // For example, activatedDate = 5 writes 1 then 5, while null writes only 0 and the reader
        // then skips reading a value.
        if (activatedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activatedDate)
        }
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The company's own fields follow the flag inline and are read back by the
            // CompanyProperties creator, so both must agree on layout.
            company.writeToParcel(parcel, flags)
        }
        // Strings carry no flag because Parcel.writeString encodes null itself and readString
        // returns it as null.
        parcel.writeString(damageCover)
        parcel.writeString(email)
        parcel.writeString(licenseType)
        parcel.writeString(memberPack)
        parcel.writeString(name)
        if (nextBooking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextBooking)
        }
        parcel.writeString(nextBookingVehicleName)
        parcel.writeString(phone)
        parcel.writeString(planName)
        parcel.writeString(planType)
        parcel.writeString(region)
        if (signedUpDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signedUpDate)
        }
        parcel.writeString(status)
        parcel.writeString(suburb)
        parcel.writeString(userID)
        parcel.writeString(yearOfBirth)
    }

}
