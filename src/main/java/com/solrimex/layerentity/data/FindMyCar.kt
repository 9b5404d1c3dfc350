/*
 * Carries a car-finding result from JSON via Moshi: a classification, distance and walking time
 * from a pod, a geocoded location string, and pod and vehicle locations. It is also passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * six fields in the same order. Nullable numbers and nested objects get a 0/1 presence marker
 * first, while strings go straight through writeString/readString, which accept null.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindMyCar(
    @Json(name = "classification") val classification: String?,
    @Json(name = "distanceFromPod") val distanceFromPod: Int?,
    @Json(name = "geocodedLocation") val geocodedLocation: String?,
    @Json(name = "podLocation") val podLocation: PodLocation?,
    @Json(name = "vehicleLocation") val vehicleLocation: FindCarVehicleLocation?,
    @Json(name = "walkingTimeFromPod") val walkingTimeFromPod: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(classification)
        // The marker tells the reader whether a value follows: for distanceFromPod = 120 the
        // parcel gets 1 then 120, and for null it gets only 0.
        if (distanceFromPod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(distanceFromPod)
        }
        dest.writeString(geocodedLocation)
        if (podLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own fields inline, so PodLocation.CREATOR must read
            // back exactly what this call writes, or every later field shifts.
            podLocation.writeToParcel(dest, flags)
        }
        if (vehicleLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleLocation.writeToParcel(dest, flags)
        }
        if (walkingTimeFromPod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(walkingTimeFromPod)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<FindMyCar> = object : Parcelable.Creator<FindMyCar> {
            override fun createFromParcel(parcel: Parcel) : FindMyCar {
                // Arguments are evaluated left to right, so the reads consume the parcel in the
                // order writeToParcel wrote it. Reordering either side corrupts every field after
                // the change.
                return FindMyCar(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PodLocation.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        FindCarVehicleLocation.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<FindMyCar?> {
                return arrayOfNulls(size)
            }
        }
    }
}
