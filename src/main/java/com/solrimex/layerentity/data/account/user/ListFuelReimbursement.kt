/*
 * Holds the list of fuel reimbursements read from the "fuelReimbursements" JSON key and lets it
 * travel through an Android Parcel. writeToParcel writes the item count and then each item in its
 * own parcel form. The parcel constructor reads them back in the same order, building each item
 * through PostFuelReimbursement.CREATOR.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListFuelReimbursement(
    @Json(name = "fuelReimbursements")
    var fuelReimbursement: List<PostFuelReimbursement> = arrayListOf()
):Parcelable{
    // Reads the item count followed by each item, as written by writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<PostFuelReimbursement>(size).apply {
                // The loop reads exactly the written count of items, so any mismatch with the
                // writer would misalign every later read from the parcel.
                for (i in 0 until size) {
                    add(PostFuelReimbursement.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count has to come before the items because the reader uses it to size and bound its
        // loop; items carry no null marker.
        parcel.writeInt(fuelReimbursement.size)
        for (reimbursement in fuelReimbursement) {
            reimbursement.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListFuelReimbursement> {
        override fun createFromParcel(parcel: Parcel): ListFuelReimbursement {
            return ListFuelReimbursement(parcel)
        }

        override fun newArray(size: Int): Array<ListFuelReimbursement?> {
            return arrayOfNulls(size)
        }
    }
}
