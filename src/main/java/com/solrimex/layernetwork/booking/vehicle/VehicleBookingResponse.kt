/*
 * Holds the vehicle booking payload (bookings, pod distances, an opening-hours alert, a
 * pre-booking message and find-my-car data) as a Moshi-mapped data class that can also be sent
 * through an Android Parcel. JSON goes through VehicleBookingResponseJsonAdapter, which relies on
 * the defaults declared here. Parcelling is written by hand, so writeToParcel and the Parcel
 * constructor must use the same field order.
 */
package com.solrimex.layernetwork.booking.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.solrimex.layerentity.data.FindMyCar
import com.solrimex.layerentity.data.PodDistance
import com.solrimex.layerentity.data.PodOpeningHoursAlert
import com.solrimex.layerentity.data.VehicleBooking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleBookingResponse(

    @Json(name = "vehicleBookings")
    var vehicleBookings: List<VehicleBooking>? = mutableListOf(),

    @Json(name = "podDistances")
    var podDistances: List<PodDistance>? = mutableListOf(),

    /**
     * The [PodOpeningHoursAlert] entity.
     *
     * Information about opening hours for specified Pod.
     */
    @Json(name = "PodOpeningHoursAlert")
    var podOpeningHoursAlert: PodOpeningHoursAlert? = null,

    @Json(name = "messageBeforeBooking")
    var messageBeforeBooking: String? = "",

    @Json(name = "findMyCar")
    var findMyCar: FindMyCar? = null,

    ): Parcelable {

    // Each list is preceded by a presence flag (0 = null), then its size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<VehicleBooking>().apply {
            // Reads the count that writeToParcel wrote. A list of 2 is stored as 1, 2 and then two
            // parcelables, while an empty list is stored as 1, 0 and comes back as an empty list
            // rather than null.
            val vehicleSize = parcel.readInt()
            for (i in 0 until vehicleSize)
                add(parcel.readParcelable<VehicleBooking>(VehicleBookingResponse::class.java.classLoader)!!)
        },
        if (parcel.readInt() == 0) null else mutableListOf<PodDistance>().apply {
            val podSize = parcel.readInt()
            for (i in 0 until podSize)
                add(parcel.readParcelable<PodDistance>(VehicleBookingResponse::class.java.classLoader)!!)
        },
        parcel.readParcelable(VehicleBookingResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(VehicleBookingResponse::class.java.classLoader),
    )

    /**
     * A null list is written as a 0 flag alone, and any other list as 1 followed by its size, so
     * the reader can tell null from empty. Any change here must be matched in the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (vehicleBookings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeInt(vehicleBookings!!.size)
            vehicleBookings?.forEach { dest.writeParcelable(it, flags) }
        }

        if (podDistances == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeInt(podDistances!!.size)
            podDistances?.forEach { dest.writeParcelable(it, flags) }
        }

        dest.writeParcelable(podOpeningHoursAlert, flags)
        dest.writeString(messageBeforeBooking)
        dest.writeParcelable(findMyCar, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehicleBookingResponse> {
            override fun createFromParcel(source: Parcel): VehicleBookingResponse {
                return VehicleBookingResponse(source)
            }

            override fun newArray(size: Int): Array<VehicleBookingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
