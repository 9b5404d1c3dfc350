/*
 * Models the server's reply to a push request: a success flag, a list of error messages and an
 * optional data record, read from JSON by Moshi and passable as a Parcel. Each nullable non-string
 * field is parcelled as a presence flag followed by its value. CREATOR reads the fields back in
 * exactly the order writeToParcel wrote them, with the nested data record stored inline in the
 * same Parcel rather than as a separate object.
 */
package com.solrimex.layernetwork.pushnotification

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationResponse(
        @Json(name = "status")
        var status: Boolean? = false,
        @Json(name = "error")
        var error: List<String?>? = emptyList(),
        @Json(name = "data")
        var data: PushNotificationResponseData? = null
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationResponse) return false

        if (status != other.status) return false
        if (error != other.error) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushNotificationResponse(status=$status, error=$error, data=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is status, error list, data; changing it here without changing createFromParcel would
     * misread every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val statusVal = this.status
        if (statusVal != null) {
            // Writes 1 then the value, so true becomes 1,1, false becomes 1,0, and null becomes a
            // lone 0.
            out.writeInt(1)
            out.writeInt(if (statusVal!!) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeStringList(error)
        val dataVal = this.data
        if (dataVal != null) {
            out.writeInt(1)
            // The nested record writes its fields straight after the flag, and its own CREATOR
            // reads them from that same position.
            dataVal.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationResponse> = object : Parcelable.Creator<PushNotificationResponse> {
            override fun createFromParcel(parcel: Parcel): PushNotificationResponse {
                // A leading 0 means null was written; any other value means a second int follows
                // holding the flag.
                val status: Boolean?
                if (parcel.readInt() == 0) {
                    status = null
                } else {
                    status = parcel.readInt() != 0
                }
                val error: List<String>? = parcel.createStringArrayList()
                val data: PushNotificationResponseData?
                if (parcel.readInt() != 0) {
                    data = PushNotificationResponseData.CREATOR.createFromParcel(parcel)
                } else {
                    data = null
                }
                return PushNotificationResponse(status, error, data)
            }

            override fun newArray(size: Int): Array<PushNotificationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
