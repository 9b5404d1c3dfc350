/*
 * Profile is one account profile that is read from JSON with a Moshi adapter, stored as a Room row
 * keyed by id, and passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order.
 * Each nullable object, Boolean or list is preceded by an int flag, where 0 means null and 1 means
 * a value follows. Adding, removing or reordering a field means changing both methods the same
 * way, or every field after the change is read from the wrong bytes.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["id"])
data class Profile (
    var id: Int = 0,
    @Json(name = "accountInfo") var accountInfo: AccountInfo? = null,
    @Json(name = "contactInfo") var contactInfo: ContactInfo? = null,
    @Json(name = "membershipPlan") var membershipPlan: MembershipPlan? = null,
    @Json(name = "paymentUpdateLink") var paymentUpdateLink: String? = "",
    @Json(name = "isDowngradeAvailable") var isDowngradeAvailable: Boolean? = null,
    @Json(name = "scheduledExitAction") var scheduledExitAction: String? = null,
    @Json(name = "paymentDetails") var paymentDetails: List<PaymentDetails>? = null,
    @Json(name = "manageDrivers") var manageDrivers: ManageDrivers? = null,
    @Json(name = "fuelReimbursement") var fuelReimbursement: FuelReimbursement? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel format, and createFromParcel must follow it field for
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // The flag lets the reader know whether to call the nested creator or return null.
        if (accountInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accountInfo!!.writeToParcel(out, flags)
        }
        if (contactInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contactInfo!!.writeToParcel(out, flags)
        }
        if (membershipPlan == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            membershipPlan!!.writeToParcel(out, flags)
        }
        // Strings go in without a flag, because Parcel.writeString and readString already carry
        // null.
        out.writeString(paymentUpdateLink)
        if (isDowngradeAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A non-null Boolean becomes two ints, so false is written as 1 then 0, and null is
            // just 0.
            out.writeInt(if (!isDowngradeAvailable!!) 0 else 1)
        }
        out.writeString(scheduledExitAction)
        if (paymentDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The list is written as a flag, then its size, then a flag and the data for each
            // element, so two elements with the second null give 1, 2, 1, the data, then 0.
            out.writeInt(paymentDetails!!.size)
            paymentDetails!!.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }

        if (manageDrivers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            manageDrivers!!.writeToParcel(out, flags)
        }
        if (fuelReimbursement == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fuelReimbursement!!.writeToParcel(out, flags)
        }
    }


    /**
     * Each read below consumes a presence flag first and calls a creator only when the flag is
     * non-zero.
     */
    class Creator : Parcelable.Creator<Profile> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(
                id = parcel.readInt(),
                accountInfo = parcel.readInt().let { if (it==0) null else AccountInfo.CREATOR.createFromParcel(parcel) },
                contactInfo = parcel.readInt().let { if (it==0) null else parcelableCreator<ContactInfo>().createFromParcel(parcel) },
                membershipPlan = parcel.readInt().let { if (it==0) null else MembershipPlan.CREATOR.createFromParcel(parcel) },
                paymentUpdateLink = parcel.readString(),
                isDowngradeAvailable = parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
                scheduledExitAction = parcel.readString(),
                paymentDetails = parcel.readInt().let { if (it == 0) null else parcel.readInt().let {
                    // The list is created with the capacity read from the parcel, and each element
                    // is read as flag-then-data.
                    var tmp:ArrayList<PaymentDetails?> = ArrayList(it)
                    for(i in 0 until it){
                        parcel.readInt().let{if(it==0) null  else PaymentDetails.CREATOR.createFromParcel(parcel)}.let{tmp.add(it)}
                    }
                    // This cast is not checked at runtime, and the Suppress annotation above
                    // silences the warning for it.
                    tmp as List<PaymentDetails>
                } },
                manageDrivers = parcel.readInt().let { if (it == 0) null else ManageDrivers.CREATOR.createFromParcel(parcel) },
                fuelReimbursement = parcel.readInt().let { if (it == 0) null else FuelReimbursement.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * newArray returns a null-filled array of the requested length for the Parcelable
         * machinery to fill.
         */
        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to find a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }
}
