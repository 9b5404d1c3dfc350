/*
 * Carries the registration record the server returns: two ids, the token, the platform and two
 * timestamps kept as strings, each with a default. Parcelling follows the same scheme as
 * PushNotificationResponse: each nullable Int is a presence flag plus value, and strings are
 * written directly. createFromParcel must consume fields in the order writeToParcel produced them,
 * because PushNotificationResponse embeds this record inline in its own Parcel.
 */
package com.solrimex.layernetwork.pushnotification

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationResponseData(
        @Json(name = "notificationId")
        var notificationId: Int? = -1,
        @Json(name = "driverId")
        var driverId: Int? = -1,
        @Json(name = "token")
        var token: String? = "",
        @Json(name = "platform")
        var platform: String? = "",
        @Json(name = "createdDate")
        var createdDate: String? = "",
        @Json(name = "updatedDate")
        var updatedDate: String? = ""
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationResponseData) return false

        if (notificationId != other.notificationId) return false
        if (driverId != other.driverId) return false
        if (token != other.token) return false
        if (platform != other.platform) return false
        if (createdDate != other.createdDate) return false
        if (updatedDate != other.updatedDate) return false

        return true
    }

    /**
     * Chains fields with factor 31 in declaration order, null contributing 0; with notificationId
     * = 2 and every other field null, the result is 2 × 31^5 = 57,258,302.
     */
    override fun hashCode(): Int {
        var result = notificationId?.hashCode() ?: 0
        result = 31 * result + (driverId?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (updatedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushNotificationResponseData(notificationId=$notificationId, driverId=$driverId, token=$token, platform=$platform, createdDate=$createdDate, updatedDate=$updatedDate)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val notificationIdVal = this.notificationId
        // Flag 1 then the value, or just 0 for null: notificationId 7 writes 1,7 while null writes
        // 0, keeping the reader aligned.
        if (notificationIdVal != null) {
            out.writeInt(1)
            out.writeInt(notificationIdVal!!)
        } else {
            out.writeInt(0)
        }
        val driverIdVal = this.driverId
        if (driverIdVal != null) {
            out.writeInt(1)
            out.writeInt(driverIdVal!!)
        } else {
            out.writeInt(0)
        }
        // readString restores nulls as well, so the four strings need no presence flags.
        out.writeString(token)
        out.writeString(platform)
        out.writeString(createdDate)
        out.writeString(updatedDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationResponseData> = object : Parcelable.Creator<PushNotificationResponseData> {
            override fun createFromParcel(parcel: Parcel): PushNotificationResponseData {
                val notificationId: Int?
                if (parcel.readInt() == 0) {
                    notificationId = null
                } else {
                    notificationId = parcel.readInt()
                }
                val driverId: Int?
                if (parcel.readInt() == 0) {
                    driverId = null
                } else {
                    driverId = parcel.readInt()
                }
                // These four reads must stay in the order of the four writes in writeToParcel.
                val token: String? = parcel.readString()
                val platform: String? = parcel.readString()
                val createdDate: String? = parcel.readString()
                val updatedDate: String? = parcel.readString()
                return PushNotificationResponseData(notificationId,
                        driverId,
                        token,
                        platform,
                        createdDate,
                        updatedDate)
            }

            override fun newArray(size: Int): Array<PushNotificationResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
