/*
 * MyBooking holds a booking that Moshi fills from JSON and that Android can pass through a Parcel.
 * The CREATOR reads fields in the same order that writeToParcel writes them. A nullable object,
 * number or flag is written as a 0/1 presence int followed by its value. A list is written as a
 * presence int, then its size, then each element. Child bookings are read back through this same
 * CREATOR, so nesting can go to any depth. A companion helper checks whether an action list has
 * the modify key.
 */
package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * With generated Moshi adapters, a key missing from the JSON keeps the constructor default, so a
 * booking without "id" gets -1 and one without "bookingOrigin" gets the normal-booking origin
 * value.
 */
@JsonClass(generateAdapter = true)
data class MyBooking(
    @Json(name = "id")
    var id: Int = -1,
    @Json(name = "startTime")
    var startTime: String? = null,
    @Json(name = "endTime")
    var endTime: String? = null,
    @Json(name = "podTimeZone")
    var podTimeZone: String? = null,
    @Json(name = "duration")
    var duration: String? = "",
    @Json(name = "tripComment")
    var tripComment: String? = "",
    @Json(name = "totalCost")
    var totalCost: String? = "",
    @Json(name = "bookingFinishedAt")
    var bookingFinishedAt: String? = "",
    @Json(name = "isCurrent")
    var isCurrent: Boolean? = false,
    @Json(name = "vehicle")
    var vehicle: BookingVehicle? = null,
    @Json(name = "pod")
    var pod: BookingPod? = null,
    @Json(name = "childBookings")
    var childBookings: List<MyBooking>? = null,
    @Json(name = "driver")
    var driver: Driver? = null,
    @Json(name = "usageRate")
    var usageRate: BookingUsageRate? = null,
    @Json(name = "tripCost")
    var tripCost: TripCost? = null,
    @Json(name = "tripCostError")
    var tripCostError: TripCostError? = null,
    @Json(name = "vehicleAvailability")
    var vehicleAvailability: Int? = null,
    @Json(name = "actions")
    var actions: List<Actions>? = null,

    @Json(name = "bookingOrigin")
    var bookingOrigin: String? = BookingOrigin.ORIGIN_NORMAL_BOOKING.value
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyBooking> =
            object : Parcelable.Creator<MyBooking> {
                override fun createFromParcel(parcel: Parcel): MyBooking {
                    // Arguments are read in constructor-parameter order. This order must match
                    // writeToParcel exactly, because one extra or missing read shifts every field
                    // after it.
                    return MyBooking(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null
                        else parcelableCreator<BookingVehicle>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null
                        else BookingPod.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else {
                            // The size is read only after a nonzero presence int. A list of two
                            // children is read as 1, 2 and then two full booking records, each
                            // read recursively by this CREATOR.
                            val size = parcel.readInt()
                            MutableList(size) { CREATOR.createFromParcel(parcel) }
                        },
                        if (parcel.readInt() == 0) null else parcelableCreator<Driver>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<BookingUsageRate>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<TripCost>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<TripCostError>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else {
                            // Actions use the same flag, size and elements layout as
                            // childBookings.
                            val size = parcel.readInt()
                            MutableList(size) { Actions.CREATOR.createFromParcel(parcel) }
                        },
                        parcel.readString(),
                    )
                }

                // newArray returns a null-filled array of the requested length, for example three
                // nulls for a size of 3.
                override fun newArray(size: Int): Array<MyBooking?> = arrayOfNulls(size)
            }

        // The result is true when any action in the list has the modify key
        fun isModifyBooking(actions: List<Actions>?): Boolean {
            var isModifyAction = false
            actions?.let {
                for (action in it) {
                    // A modify key anywhere in the list sets the result, so both ["modify", "cancel"]
                    // and ["cancel", "modify"] give true.
                    if (action.key == "modify") isModifyAction = true
                }
            }
            return isModifyAction
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here defines the wire layout that createFromParcel relies on, so a field
     * added to one side must be added at the same position on the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id is a non-null Int and gets no presence flag, so a default of -1 travels as -1.
        dest.writeInt(id)
        // writeString takes null directly, so none of the string fields needs a presence int.
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(podTimeZone)
        dest.writeString(duration)
        dest.writeString(tripComment)
        dest.writeString(totalCost)
        dest.writeString(bookingFinishedAt)
        // Null, false and true are written as [0], [1, 0] and [1, 1], and the reader turns them
        // back into three distinct values.
        if (isCurrent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCurrent!!) 1 else 0)
        }
        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The vehicle writes its own fields inline after the flag, and the reader expects them
            // at that point.
            vehicle!!.writeToParcel(dest, flags)
        }
        if (pod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pod!!.writeToParcel(dest, flags)
        }
        if (childBookings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many nested bookings to
            // read.
            dest.writeInt(childBookings!!.size)
            for (childBooking in childBookings!!) {
                childBooking.writeToParcel(dest, flags)
            }
        }
        if (driver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            driver!!.writeToParcel(dest, flags)
        }
        if (usageRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            usageRate!!.writeToParcel(dest, flags)
        }
        if (tripCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tripCost!!.writeToParcel(dest, flags)
        }
        if (tripCostError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tripCostError!!.writeToParcel(dest, flags)
        }
        // vehicleAvailability uses a presence int because writeInt cannot carry null, so null is
        // written as [0] and 0 as [1, 0].
        if (vehicleAvailability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleAvailability!!)
        }
        if (actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actions!!.size)
            for (action in actions!!) {
                action.writeToParcel(dest, flags)
            }
        }
        // bookingOrigin is written last and matches the final readString in createFromParcel.
        dest.writeString(bookingOrigin)
    }
}
