/*
 * Holds two optional settings and carries them through an Android Parcel and, through its
 * JsonClass annotation, through Moshi. Each property goes into the parcel as a 1 or 0 presence
 * flag, followed by its own parcel data when present, and Creator reads them back in the same
 * order.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

/**
 * @property extraDriverCanBook может ли дополнительный водитель бронировать.
 * @property tripCommentMandatory комментарий к поездке обязателен
 * */
@JsonClass(generateAdapter = true)
public data class ManageSettings(
    /** может ли дополнительный водитель бронировать. */
    @Json(name = "extraDriverCanBook")
    var extraDriverCanBook: ExtraDriverCanBook? = null,
    /** комментарий к поездке обязателен */
    @Json(name = "tripCommentMandatory")
    var tripCommentMandatory: TripCommentMandatory? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets createFromParcel tell a null property from one whose data follows; the
        // writes here and the reads in Creator must stay in the same order.
        if (extraDriverCanBook != null) {
            parcel.writeInt(1)
            extraDriverCanBook!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (tripCommentMandatory != null) {
            parcel.writeInt(1)
            tripCommentMandatory!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    public class Creator : Parcelable.Creator<ManageSettings> {
        override fun createFromParcel(parcel: Parcel): ManageSettings {
            // A zero flag means nothing else was written for this property, so the next read
            // belongs to tripCommentMandatory.
            val extraDriverCanBook = if (parcel.readInt() != 0) ExtraDriverCanBook.CREATOR.createFromParcel(parcel) else null
            val tripCommentMandatory = if (parcel.readInt() != 0) TripCommentMandatory.CREATOR.createFromParcel(parcel) else null
            return ManageSettings(extraDriverCanBook, tripCommentMandatory)
        }

        override fun newArray(size: Int): Array<ManageSettings?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {

        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up when unparcelling.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<ManageSettings> = Creator()
    }
}
