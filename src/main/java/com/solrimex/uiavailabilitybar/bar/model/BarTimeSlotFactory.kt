/*
 * Builds a day's list of TimeSlot values, starting at the hour that contains the given date. It
 * walks a calendar forward one half-hour step at a time. At each step it asks DurationFinder which
 * Duration in the availability map contains that time, and records that availability, or AVAILABLE
 * when none matches.
 */
package com.solrimex.uiavailabilitybar.bar.model

import com.solrimex.utildatetime.DateTimeConstants
import com.solrimex.utildatetime.DateTimeHelper
import com.solrimex.utildatetime.Duration
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

object BarTimeSlotFactory {

    @JvmStatic
    fun getItems(date: Date, availabilityMap: TreeMap<Duration, Availability>): List<TimeSlot> {
        // Starting at the top of the hour means a date of 10:17 gives a first slot at 10:00, with
        // every later slot on a half-hour boundary.
        val calendar = DateTimeHelper.getStartOfHourCalendar(date)
        val items = arrayListOf<TimeSlot>()
        // create finder
        val finder = DurationFinder(availabilityMap)
        // check if date belongs to an occupied duration
        var duration: Map.Entry<Duration, Availability>?
        for (i in 0 until DateTimeConstants.HALF_HOURS_PER_DAY) {
            duration =
                finder.find(
                    calendar.time
                )
            // A time outside every Duration, or a lookup that failed, counts as AVAILABLE.
            if (duration != null) {
                items.add(
                    TimeSlot(
                        calendar.time,
                        duration.value
                    )
                )
            } else {
                items.add(
                    TimeSlot(
                        calendar.time,
                        Availability.AVAILABLE
                    )
                )
            }
            // increase calendar by 30 minutes on each iteration
            calendar.add(Calendar.MINUTE, DateTimeConstants.MINUTES_PER_HALF_HOUR)
        }
        return items
    }
}
