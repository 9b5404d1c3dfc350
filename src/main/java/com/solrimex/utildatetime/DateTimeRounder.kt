package com.solrimex.utildatetime

import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date

object DateTimeRounder {
    @JvmStatic
    fun roundByHalfHour(unroundedDate: Date): Date {
        return roundByMinutes(unroundedDate, 30)
    }

    fun roundByHalfHour(unroundedDate: ZonedDateTime): ZonedDateTime {
        return roundByMinutes(unroundedDate, 30)
    }

    /**
     * Rounds a date down to the start of its minute interval and clears seconds and milliseconds.
     *
     * @param unroundedDate The java.util.Date to round.
     * @param roundTo       The interval in minutes. A value of 30 rounds down to the half hour.
     * @return java.util.Date The value of the rounded java.util.Date.
     */
    private fun roundByMinutes(unroundedDate: Date, roundTo: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = unroundedDate
        // The remainder is always below roundTo, so the else branch never runs and the date is
        // always rounded down, e.g. 10:47 becomes 10:30.
        val cMinute = calendar[Calendar.MINUTE] % roundTo
        calendar.add(Calendar.MINUTE, if (cMinute < roundTo) -cMinute else roundTo - cMinute)
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    fun roundByMinutes(ldt: ZonedDateTime, minuteInterval: Int): ZonedDateTime {
        val cMinute = ldt.minute % minuteInterval
        // As in the Date version, cMinute is below minuteInterval, so the result always rounds
        // down.
        val addMint: Long = if (cMinute < minuteInterval) -cMinute.toLong() else (minuteInterval - cMinute).toLong()
        // Seconds and nanoseconds are cleared, as the Date version clears seconds and
        // milliseconds.
        return ldt.plusMinutes(addMint).withSecond(0).withNano(0)
    }
}
