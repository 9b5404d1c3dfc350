/*
 * Holds a favourite vehicle as an id and a name, with defaults of -1 and an empty string, and
 * copies it through JSON and through Parcels. Identity is the id alone, so equals and hashCode
 * ignore the name.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteVehicle(
    @Json(name = "vehicleId")
    val vehicleId: Int? = -1,
    @Json(name = "name")
    val name: String? = "",
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return vehicleId == (other as FavoriteVehicle).vehicleId
    }

    override fun hashCode(): Int {
        // A null id hashes to -1, the same as the default id.
        return vehicleId ?: -1
    }

    override fun toString(): String {
        return "FavoriteVehicle{" +
                "vehicleId=" + vehicleId +
                ", name='" + name + '\'' +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is a presence int (0 for null, 1 otherwise), then the id when present, then the
     * name. createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (vehicleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleId)
        }
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<FavoriteVehicle> {
        override fun createFromParcel(source: Parcel): FavoriteVehicle {
            // Arguments evaluate left to right, so the flag is read before the id.
            return FavoriteVehicle(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<FavoriteVehicle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteVehicle> = Creator()
    }
}
