/*
 * Holds the landingPages list read from JSON and carries it across Android Parcels. writeToParcel
 * writes the element count and then each element, and CREATOR reads them back in that same order,
 * so the two must change together.
 */
package com.solrimex.layernetwork.membership.type

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.MembershipType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipTypeResponse(
    @Json(name = "landingPages") var membershipTypeList: List<MembershipType?> = arrayListOf()
) :Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(membershipTypeList.size)
        for (membershipType in membershipTypeList) {
            dest.writeParcelable(membershipType, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MembershipTypeResponse> = object:
            Parcelable.Creator<MembershipTypeResponse> {
            override fun createFromParcel(source: Parcel): MembershipTypeResponse{
                val size = source.readInt()
                val membershipTypeList = ArrayList<MembershipType?>(size)
                // 1..size runs size times, and for size 0 the range is empty so the list stays
                // empty; each element is read with this class's loader.
                for (i in 1..size){
                    membershipTypeList.add(source.readParcelable(MembershipTypeResponse::class.java.classLoader))
                }
                return MembershipTypeResponse(membershipTypeList)
            }

            override fun newArray(size: Int): Array<out MembershipTypeResponse?> = arrayOfNulls(size)
        }
    }
}
