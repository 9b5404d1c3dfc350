/*
 * Holds a user's account details as a Moshi-annotated data class whose properties are all nullable
 * with defaults, and makes it Parcelable by hand. writeToParcel and createFromParcel must keep the
 * same field order. Strings go through writeString and readString, while each nullable Boolean,
 * Int and ManageSettings is preceded by an int flag: 0 for null, 1 for present.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountInfo(
    @Json(name ="accountName")
    var accountName:String? = "",

    @Json(name ="driverName")
    var driverName:String? = "",

    @Json(name ="accountHolder")
    var accountHolder:Boolean? = false,

    @Json(name ="memberNumber")
    var memberNumber:String? = "",

    @Json(name ="replaceSmartCardLink")
    var replaceSmartCardLink:String? = "",

    @Json(name ="resetPasswordLink")
    var resetPasswordLink:String? = "",

    @Json(name ="invitationLeft")
    var invitationLeft:Int? = -1,

    @Json(name ="extraJoiningFee")
    var  extraJoiningFee:Int? = -1,

    @Json(name ="manageSettings")
    var  manageSettings: ManageSettings? = null

): Parcelable {
    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            // Arguments are read in declaration order, and each flag is read before its value, so
            // a 0 flag yields null without consuming a value. For example, invitationLeft = 3 is
            // written as 1 then 3 and comes back as 3, while null is written as a lone 0.
            return AccountInfo(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() != 0) ManageSettings.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        parcel.writeString(driverName)
        if(accountHolder == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            // The Boolean itself travels as an int, 1 for true and 0 for false, because it is read
            // back with readInt() != 0.
            parcel.writeInt(if(accountHolder!!) 1 else 0)
        }
        parcel.writeString(memberNumber)
        parcel.writeString(replaceSmartCardLink)
        parcel.writeString(resetPasswordLink)
        if(invitationLeft == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(invitationLeft!!)
        }
        if(extraJoiningFee == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(extraJoiningFee!!)
        }
        if(manageSettings == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            // ManageSettings writes its own fields here, after the flag, and
            // ManageSettings.CREATOR reads them back in createFromParcel.
            manageSettings!!.writeToParcel(parcel, flags)
        }
    }
}
