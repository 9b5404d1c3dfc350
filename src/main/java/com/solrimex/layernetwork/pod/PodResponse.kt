/*
 * Holds the pods and vehicles lists that Moshi decodes, and carries them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one layout, so the
 * two must change together. For each list in turn, that layout is a presence flag, then a size,
 * then the elements. Both lists default to empty, but a null list stays null across a parcel round
 * trip.
 */
package com.solrimex.layernetwork.pod

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodResponse(
    @Json(name = "pods")
    var pods: List<Pod>? = ArrayList(),
    @Json(name = "vehicles")
    var vehicles: List<Vehicle>? = ArrayList()
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so pods is read before vehicles, which
     * matches the write order. A flag of 0 restores null, not an empty list.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else readList<Pod>(parcel),
        if (parcel.readInt() == 0) null else readList<Vehicle>(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val pods = pods
        // Each list is written as 0 for null, or else as 1, the size and then each element. For
        // example, two pods with null vehicles write 1, 2, pod, pod, 0.
        if (pods == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pods.size)
            for (pod in pods) parcel.writeParcelable(pod, flags)
        }
        val vehicles = vehicles
        if (vehicles == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vehicles.size)
            for (vehicle in vehicles) parcel.writeParcelable(vehicle, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PodResponse> {
        override fun createFromParcel(parcel: Parcel): PodResponse {
            return PodResponse(parcel)
        }

        override fun newArray(size: Int): Array<PodResponse?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list of parcelables written by writeToParcel
        @Suppress("UNCHECKED_CAST")
        private fun <T> readList(parcel: Parcel): List<T> {
            // The size written first lets the list be presized. The cast to T is unchecked because
            // of erasure, so the element type is not verified here.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (index in 0 until size) {
                list.add(parcel.readParcelable<Parcelable>(PodResponse::class.java.classLoader) as T)
            }
            return list
        }
    }

}
