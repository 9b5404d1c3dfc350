/*
 * Chooses one booking to show as current and publishes it through
 * VehicleBookingViewModel.currentVehicleBooking. getCurrentBooking loads the first page of the
 * owner's bookings, sorts them by start time and runs ordered checks: an active booking, then an
 * ended extendable one, then the earliest future one, then the earliest of all. Each check posts
 * its match and stops. An empty or missing list posts null. A separate flag records whether the
 * active booking was shown.
 */
package com.solrimex.layerviewmodel.booking.vehicle

import com.solrimex.layerentity.data.BookingOrigin
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleBookingOwner
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.Pagination
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.utildatetime.Duration
import java.util.Date

class VehicleBookingManager {

    /**
     * Kept in memory only and false on creation. Nothing in this class reads it, so callers set
     * and query it through the two accessors below.
     */
    private var activeBookingShown = false

    fun isActiveBookingShown() = activeBookingShown

    fun setActiveBookingShown(shown: Boolean) { activeBookingShown = shown }

    fun getCurrentBooking(vehicleBookingViewModel: VehicleBookingViewModel) {
        // Requests only the first page, so bookings beyond it are never considered.
        vehicleBookingViewModel.getAll(
            OwnerFilter(VehicleBookingOwner.Mine), null, null, null, null, null,
            Pagination.PAGE_FIRST, null
        ).observeOnce {
            it?.vehicleBookings?.let { vehicleBookings ->
                if (vehicleBookings.isNotEmpty()) {

                    val currentDate = Date()

                    // Sorted ascending by start, so every pass below meets the earliest-starting
                    // match first and index 0 is the earliest booking. Example: now is 10:00 and
                    // the bookings are one that ended at 09:30 and is extendable, and one starting
                    // at 14:00. No booking is active, so the second pass posts the 09:30 one.
                    val sortedVehicleBookings: List<VehicleBooking> =
                        vehicleBookings.sortedBy {
                            it.startTime.parse("yyyy-MM-dd'T'HH:mm:ssZ")
                        }

                    // Check for Active Bookings
                    sortedVehicleBookings.forEach { vehicleBooking ->
                        if (vehicleBooking.startTime.parse("yyyy-MM-dd'T'HH:mm:ssZ")
                                .before(currentDate)
                            && vehicleBooking.endTime.parse("yyyy-MM-dd'T'HH:mm:ssZ").after(
                                currentDate
                            )
                            && (vehicleBooking.deletionReason != "CANCELLATION_BY_ADMIN")
                            && (vehicleBooking.deletionReason != "CANCELLATION_BY_MEMBER")
                            && (vehicleBooking.bookingOrigin != BookingOrigin.ORIGIN_SYSTEM_GENERATED_BOOKING.value)
                            && (vehicleBooking.bookingFinishedAt == null)
                            && Duration(
                                start = Date(),
                                end = vehicleBooking.startTime.parse("yyyy-MM-dd'T'HH:mm:ssZ")
                            ).durationInMinute <= MINUTES_TO_START
                        ) {
                            // postValue can be called off the main thread. The labelled return
                            // ends the whole observer lambda, not just forEach, so later passes
                            // cannot overwrite the pick.
                            vehicleBookingViewModel.currentVehicleBooking.postValue(vehicleBooking)
                            return@observeOnce
                        }
                    }

                    // Check for extendable bookings
                    sortedVehicleBookings.forEach { vehicleBooking ->
                        if ((vehicleBooking.endTime.parse("yyyy-MM-dd'T'HH:mm:ssZ") == currentDate ||
                                    vehicleBooking.endTime.parse("yyyy-MM-dd'T'HH:mm:ssZ")
                                        .before(currentDate))
                            && vehicleBooking.isExtendable()
                        ) {

                            vehicleBookingViewModel.currentVehicleBooking.postValue(vehicleBooking)
                            return@observeOnce
                        }
                    }

                    // Future Booking
                    val futureBookings = sortedVehicleBookings.filter { vehicleBooking ->
                        vehicleBooking.startTime.parse("yyyy-MM-dd'T'HH:mm:ssZ")
                            .after(currentDate)
                    }
                    // The filtered list keeps the sort order, so element 0 is the soonest future
                    // start.
                    if (futureBookings.isNotEmpty()) {
                        vehicleBookingViewModel.currentVehicleBooking.postValue(futureBookings[0])
                        return@observeOnce
                    }

                    // Fall back to the earliest booking if none matched
                    vehicleBookingViewModel.currentVehicleBooking.postValue(sortedVehicleBookings[0])
                    return@observeOnce
                } else {
                    // An empty list clears the current booking; the elvis branch below does the
                    // same when the response or its booking list is null.
                    vehicleBookingViewModel.currentVehicleBooking.postValue(null)
                }
            } ?: vehicleBookingViewModel.currentVehicleBooking.postValue(null)
        }
    }

    /**
     * Start time as epoch milliseconds.
     */
    private fun getMilliSecondsToStartTime(booking: VehicleBooking): Long {
        return booking.startTime.parse("yyyy-MM-dd'T'HH:mm:ssZ").time
    }

    /**
     * Applies the same time window and extendable rules as the first two passes of
     * getCurrentBooking, without the cancellation, origin, finished and minutes checks. Any
     * exception yields false.
     */
    private fun isCurrentBooking(firstFutureBooking: VehicleBooking): Boolean {
        return try {
            val currentDate = Date()
            if (firstFutureBooking.startTime.parse("yyyy-MM-dd'T'HH:mm:ssZ")
                    .before(currentDate)
                && firstFutureBooking.endTime.parse("yyyy-MM-dd'T'HH:mm:ssZ").after(
                    currentDate
                )
            ) {
                true
            } else (firstFutureBooking.endTime.parse("yyyy-MM-dd'T'HH:mm:ssZ") == currentDate ||
                    firstFutureBooking.endTime.parse("yyyy-MM-dd'T'HH:mm:ssZ")
                        .before(currentDate)) && firstFutureBooking.isExtendable()
        } catch (e: Exception) {
            false
        }
    }

    private fun isBookingEnd(firstFutureBooking: VehicleBooking): Boolean {
        val milliseconds =
            firstFutureBooking.endTime.parse("yyyy-MM-dd'T'HH:mm:ssZ").time
        return milliseconds <= 0
    }

    companion object {
        private const val HOURS_TO_START = 12L
        /**
         * Upper bound, in minutes, on the Duration from now to the start in the active-booking
         * check.
         */
        private const val MINUTES_TO_START = 30L
    }
}
