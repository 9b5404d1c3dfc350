/*
 * A Room entity keyed by messageId that stores a push message's strings, booking and vehicle ids,
 * two nullable flags and a modification date, and can be passed through a Parcel. writeToParcel
 * and Creator.createFromParcel must walk the fields in the same order. Strings go as they are, and
 * each nullable Boolean goes as a presence int followed by a 0/1 value. The date goes as a
 * Serializable. Adding or reordering a field means changing both methods together.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.solrimex.layerentity.DefaultValues
import java.util.Date

/**
 * Room keys rows on messageId alone, which is why it is the one String property that cannot be
 * null.
 */
@Entity(primaryKeys = ["messageId"])
data class PushNotification(
    var messageId: String = "",
    var title: String? = "",
    var subTitle: String? = "",
    var body: String? = "",
    var attachmentURL: String? = "",
    var bookingId: String? = "",
    var vehicleId: String? = "",
    var mediaType: String? = "",
    var silentNotification: Boolean? = false,
    var dataJson: String? = "",
    var isRead: Boolean? = false,
    var modifiedDate: Date? = DefaultValues.DATE,
    var dataLink: String? = "",
    var pushNotificationType: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this back with !!, which holds because the property type is
        // non-null.
        parcel.writeString(messageId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(body)
        parcel.writeString(attachmentURL)
        parcel.writeString(bookingId)
        parcel.writeString(vehicleId)
        parcel.writeString(mediaType)
        parcel.apply {
            // A null Boolean writes only a 0 flag; true writes 1, 1 and false writes 1, 0.
            if (silentNotification == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // !! is needed because a var property cannot be smart-cast after the null check.
                writeInt(if (silentNotification!!) 1 else 0)
            }
        }
        parcel.writeString(dataJson)
        parcel.apply {
            if (isRead == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isRead!!) 1 else 0)
            }
        }
        // The Date goes through Java serialization, so a null date round-trips as null and the
        // reader casts back to Date?.
        parcel.writeSerializable(modifiedDate)
        parcel.writeString(dataLink)
        parcel.writeString(pushNotificationType)
    }

    class Creator : Parcelable.Creator<PushNotification> {
        override fun createFromParcel(parcel: Parcel): PushNotification {
            // Arguments are read positionally in write order. E.g. the ninth reads the
            // silentNotification flag, then reads its value only when the flag is nonzero, so a
            // skipped read would shift every later field.
            return PushNotification(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PushNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotification> = Creator()
    }
}
