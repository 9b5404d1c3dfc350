/*
 * Holds one driver's details. Moshi maps them from JSON under the listed key names, and Android
 * passes them between components as a Parcel. writeToParcel and CREATOR.createFromParcel must keep
 * the same order: three strings, then damageCoverId and isAccountHolder each as a presence flag
 * plus value, then the four plain Booleans as 1 or 0.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Drivers(
    @Json(name = "driverName")
    var driverName: String? = "",
    @Json(name = "driverType")
    var driverType: String? = "",
    @Json(name = "public_id")
    var public_id: String? = "",
    @Json(name = "damageCoverId")
    var damageCoverId: Int? = -1,
    @Json(name = "isAccountHolder")
    var isAccountHolder: Boolean? = false,
    var isStandard: Boolean = false,
    var isReduced: Boolean = false,
    var isLearner: Boolean = false,
    var isSelected: Boolean = true
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<Drivers> {
        override fun createFromParcel(parcel: Parcel): Drivers {
            // Reads follow exactly the order writeToParcel wrote, so changing one side shifts
            // every later field. For the nullable fields, a flag of 0 gives null and no value
            // follows; otherwise the next int is the value.
            return Drivers(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Drivers?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(driverName)
        parcel.writeString(driverType)
        parcel.writeString(public_id)
        // A null writes one 0, while a damageCoverId of 7 writes 1 and then 7.
        damageCoverId?.let {
            parcel.writeInt(1)
            parcel.writeInt(damageCoverId!!)
        } ?: parcel.writeInt(0)

        isAccountHolder?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (isStandard) 1 else 0)
        parcel.writeInt(if (isReduced) 1 else 0)
        parcel.writeInt(if (isLearner) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
