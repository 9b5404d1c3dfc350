package com.solrimex.modulesearch.screen.search.result.util

import com.solrimex.layerentity.data.BookingTimeSlotAvailability
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.utildatetime.Duration

import java.util.Date
import java.util.SortedMap
import java.util.TreeMap

object DurationAvailability {

    /**
     * Starts with a window of maxBookingPeriodInHour from startTime. A booked slot covering the
     * start moves the window to begin at that slot's end. A slot covering the end, or starting
     * inside the window, first shrinks the window to minBookingPeriodInHour, and it moves past the
     * slot only if the shorter window still overlaps. Keys are visited in sorted order, so one pass can hop over consecutive
     * slots.
     */
    private fun findNextAvailableDuration(
        availabilityMapForVehicleId: SortedMap<Duration, Availability>?,
        startTime: Date,
        minBookingPeriodInHour: Int,
        maxBookingPeriodInHour: Int,
    ) = run {
        var items = Duration(startTime, maxBookingPeriodInHour)

        if (availabilityMapForVehicleId != null && availabilityMapForVehicleId.isNotEmpty()) {
            for (key in availabilityMapForVehicleId.keys) {

                if (key?.isInDuration(items.start ?: Date()) == true) {

                    // Update as start new empty duration begin from end old booked slot
                    items = Duration(key.end, maxBookingPeriodInHour)
                } else if (key != null && (key.isInDuration(items.end ?: Date()) || key.start?.let { items.isInDuration(it) } == true)) {

                    // Update min booking period in case current free booking slot is less than regulation
                    items = Duration(items.start, minBookingPeriodInHour)

                    if (key.isInDuration(items.end ?: Date()) || key.start?.let { items.isInDuration(it) } == true) {

                        // Update as start new empty duration begin from end old booked slot
                        items = Duration(key.end, maxBookingPeriodInHour)
                    }
                }
            }
        }

        items
    }

    /**
     * Uses a 1 hour minimum and a 2 hour maximum. For example, with a start at 10:00 and a booking
     * from 11:30 to 13:00, the window first shrinks to 10:00–11:00.
     */
    @JvmStatic
    fun findNextAvailableDuration(
        availabilityMapForVehicleId: TreeMap<Duration, Availability>,
        startTime: Date
    ) = findNextAvailableDuration(
        availabilityMapForVehicleId,
        startTime,
        1,
        2
    )

    @JvmStatic
    fun isAvailable(availabilityMapForVehicleId: SortedMap<Duration, Availability>?, requestedDuration: Duration): Boolean {
        // Checks only whether the requested start falls inside a booked slot, not the whole
        // requested range. An empty or null map counts as available.
        return if (!availabilityMapForVehicleId.isNullOrEmpty()) {
            availabilityMapForVehicleId.keys.any {
                it?.isInDuration((requestedDuration.start ?: Date())) == true
            }.not()
        } else {
            true
        }
    }

    fun isOccupiedByMe(bookingState: Int?): Boolean {
        return bookingState == BookingTimeSlotAvailability.BookedByYou.ordinal
    }

    fun isOccupiedByOther(bookingState: Int?): Boolean {
        return bookingState == BookingTimeSlotAvailability.Booked.ordinal
                || bookingState == BookingTimeSlotAvailability.BookedByAccount.ordinal
    }
}
