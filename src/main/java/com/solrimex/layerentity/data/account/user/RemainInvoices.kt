/*
 * Holds one invoice record that Moshi fills from JSON by its @Json names and that Android can pass
 * between components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * nine properties in the same order and with the same encoding, because a Parcel carries no field
 * names.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key missing from the JSON yields null rather than a parse
 * error.
 */
@JsonClass(generateAdapter = true)
data class RemainInvoices(
    @Json(name="accountId")
    val accountId: Int?,
    @Json(name="dueDate")
    val dueDate: String?,
    @Json(name="id")
    val id: String?,
    @Json(name="isPaid")
    val isPaid: Boolean?,
    @Json(name="issueDate")
    val issueDate: String?,
    @Json(name="total")
    val total: Double?,
    @Json(name="totalOwed")
    val totalOwed: Double?,
    @Json(name="totalPaid")
    val totalPaid: Double?,
    @Json(name="type")
    val type: String?
) : Parcelable{

    // Nullable numbers and booleans are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        }
        // writeString accepts null and readString returns it, so strings need no presence flag.
        parcel.writeString(dueDate)
        parcel.writeString(id)
        if (isPaid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag the boolean itself is stored as an int, so isPaid = false
            // writes 1 and then 0.
            parcel.writeInt(if (isPaid) 1 else 0)
        }
        parcel.writeString(issueDate)
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
        if (totalOwed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalOwed)
        }
        if (totalPaid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPaid)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RemainInvoices> {
        override fun createFromParcel(parcel: Parcel): RemainInvoices {
            // Arguments are evaluated left to right, which keeps the reads in write order; a zero
            // flag means no value follows. For example, a null accountId was written as a single
            // 0, so the next read goes straight to dueDate.
            return RemainInvoices(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RemainInvoices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemainInvoices> = Creator()
    }
}
