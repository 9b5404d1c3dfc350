/*
 * Builds half-hour TimeSlot lists that run from the hour of a given time to the end of that day,
 * looking up each slot's availability through DurationFinder. The public getItems works out the
 * start of the hour and the end of the day from the date, then delegates to the private range
 * version, which walks one slot at a time. getItemsWithDummyDurationMap builds a two-entry sample
 * map relative to the date and sends it through the same path.
 */
package com.solrimex.uiavailabilitybar.bar.model

import com.solrimex.utildatetime.DateTimeConstants
import com.solrimex.utildatetime.DateTimeHelper
import com.solrimex.utildatetime.Duration
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

object MiniBarTimeSlotFactory {

    @Throws(IllegalArgumentException::class)
    private fun getItems(startTime: Date, endTime: Date, occupiedMap: TreeMap<Duration, Availability>): List<TimeSlot> {
        // Slot indexes are computed from HOUR_OF_DAY alone, so a range that crosses midnight
        // cannot be expressed and is rejected with IllegalArgumentException.
        val isSameDate = DateTimeHelper.areSameDate(startTime, endTime)
        if (!isSameDate) {
            throw IllegalArgumentException("startTime and endTime have to be in the same date in current implementation")
        }
        val startCalendar = DateTimeHelper.getStartOfHourCalendar(
            startTime
        )
        val endCalendar = DateTimeHelper.getStartOfHourCalendar(
            endTime
        )
        // two half-hour slots per hour, up to and including the end hour
        val maxTimeSlots = endCalendar[Calendar.HOUR_OF_DAY] * 2 + 2
        val items = arrayListOf<TimeSlot>()
        // create finder
        val finder = DurationFinder(
            occupiedMap
        )
        // check if date belongs to an occupied duration
        var duration: Map.Entry<Duration, Availability>?
        var i = startCalendar[Calendar.HOUR_OF_DAY] * 2
        // i is a half-hour index within the day. For a start at 09:40 and an end hour of 23,
        // maxTimeSlots is 48 and i runs from 18 to 47, giving 30 slots from 09:00 through 23:30.
        while (i < maxTimeSlots) {
            duration = finder.find(
                startCalendar.time
            )
            if (duration != null) {
                items.add(
                    TimeSlot(
                        startCalendar.time,
                        duration.value
                    )
                )
            } else {
                items.add(
                    TimeSlot(
                        startCalendar.time,
                        Availability.AVAILABLE
                    )
                )
            }
            // increase calendar by 30 minutes on each iteration
            startCalendar.add(Calendar.MINUTE, DateTimeConstants.MINUTES_PER_HALF_HOUR)
            i++
        }
        return items
    }

    @JvmStatic
    fun getItems(date: Date?, availabilityMap: TreeMap<Duration, Availability>): List<TimeSlot> {
        // The start is truncated to its hour, so a date of 14:20 gives a first slot at 14:00.
        val startTime = DateTimeHelper.getStartOfHour(date)
        val endTime = DateTimeHelper.getEndOfDay(date)
        return getItems(startTime, endTime, availabilityMap)
    }

    fun getItemsWithDummyDurationMap(date: Date): List<TimeSlot>? {
        val map = TreeMap<Duration, Availability>()
        // From the date's hour H, the group entry covers H+1 to H+2 and the second entry covers
        // H+4 to H+5, because the same calendar keeps advancing from end1.
        val cal = DateTimeHelper.getStartOfHourCalendar(date)
        // add one group reservation
        cal.add ( Calendar.HOUR_OF_DAY, 1)
        val start1 = cal.time
        cal.add ( Calendar.HOUR_OF_DAY, 1)
        val end1 =  cal.time
        val groupReservationDuration = Duration(start1 , end1)
        map[groupReservationDuration] = Availability.OCCUPIED_BY_GROUP
        // add another reservation
        cal.add ( Calendar.HOUR_OF_DAY, 2)
        val start2 = cal.time
        cal.add ( Calendar.HOUR_OF_DAY, 1)
        val end2 =  cal.time
        val groupReservationDuration2 = Duration(
            start2 , end2
        )
        map[groupReservationDuration2] = Availability.OCCUPIED_BY_OTHERS
        // return the items
        return  getItems(date, map)
    }
}
