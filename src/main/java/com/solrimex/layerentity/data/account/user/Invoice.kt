/*
 * Invoice is a Room entity keyed by id, a Moshi-mapped JSON model and a Parcelable at once.
 * writeToParcel and Creator.createFromParcel must stay in lockstep. Each nullable field is written
 * as an int flag: 0 for null, or 1 followed by the value. The reader consumes the same values in
 * the same order, so adding or reordering a field means changing both methods. Booleans travel as
 * ints, and the link list is written as a flag, its size and then each Link in turn.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.solrimex.layerentity.data.Link
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["id"])
data class Invoice (
    var id: Int = 0,
    @Json(name = "dueDate") var dueDate: String? = null,
    @Json(name = "invoiceYearMonth") var invoiceYearMonth: String? = null,
    @Json(name = "links") var link: List<Link>? = null,
    @Json(name = "totalDue") var totalDue: Double? = null,
    @Json(name = "isPaid") var isPaid: Boolean? = null,
    @Json(name = "payAccountEnabled") var payAccountEnabled: Boolean? = null
):Parcelable {

    public override fun describeContents() = 0

    /**
     * For example, a totalDue of 12.5 writes 1 then 12.5. A null totalDue writes only 0, and
     * createFromParcel then skips readDouble.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(dueDate)
        dest.writeString(invoiceYearMonth)
        // Copying the var property into a local lets the compiler smart-cast it after the null
        // check.
        val _tmplink = link
        if (_tmplink == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_tmplink.size)
            _tmplink.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        val _tmptotalDue = totalDue
        if (_tmptotalDue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_tmptotalDue)
        }

        val _tmpisPaid = isPaid
        if (_tmpisPaid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // true is written as 1 and false as 0; the reader maps any nonzero int back to true.
            dest.writeInt(if(_tmpisPaid) 1 else 0)
        }

        val _tmppayAccountEnabled = payAccountEnabled
        if (_tmppayAccountEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(_tmppayAccountEnabled) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            val id = parcel.readInt()
            val dueDate = parcel.readString()
            val invoiceYearMonth = parcel.readString()
            // A leading 0 marks a null list; otherwise the size and the items follow.
            val link: ArrayList<Link>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Link>(size)
                repeat(size) {
                    list.add(Link.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val totalDue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val isPaid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val payAccountEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return Invoice(id, dueDate, invoiceYearMonth, link, totalDue, isPaid, payAccountEnabled)
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls<Invoice>(size)
        }
    }

    /**
     * JvmField exposes CREATOR as a static field, which is where the Android Parcelable machinery
     * looks for it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = Creator()
    }
}
