/*
 * Compares dates and computes day, hour and half-hour boundaries using Calendar and java.time.
 * withInSameHalfHourPeriod, areSameDate(Date) and getMinute write into the two shared Calendar
 * fields, so a result holds only if no other call sets those fields between the write and the
 * read. The boundary methods build a fresh Calendar through getCalendar and return it or its time.
 * Each Date or Calendar input goes through nullCheck, which throws NullPointerException on null.
 */
package com.solrimex.utildatetime

import java.time.Instant
import java.time.ZoneId.systemDefault
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import java.util.concurrent.TimeUnit

object DateTimeHelper {
    private const val MINUTES_IN_HALF_HOUR = 30
    /**
     * 30 minutes = 1,800,000 ms, the step that getStartOfHalfHour floors epoch millis to.
     */
    private val MILLISECONDS_IN_HALF_HOUR = TimeUnit.MINUTES.toMillis(MINUTES_IN_HALF_HOUR.toLong())
    /**
     * Created once in the default time zone and reused by every comparison method.
     */
    private val calendar1 = Calendar.getInstance()
    private val calendar2 = Calendar.getInstance()

    @JvmStatic
    fun withInSameHalfHourPeriod(firstDate: Date, secondDate: Date): Boolean {
        nullCheck(firstDate)
        nullCheck(secondDate)

        calendar1.time = firstDate
        calendar2.time = secondDate
        // True only when year, day of year and hour match and both minutes fall on the same side
        // of 30; for example, 10:05 and 10:29 give true, and 10:29 and 10:30 give false.
        return calendar1[YEAR] == calendar2[YEAR] && calendar1[DAY_OF_YEAR] == calendar2[DAY_OF_YEAR] && calendar1[HOUR_OF_DAY] == calendar2[HOUR_OF_DAY] && (calendar1[MINUTE] < MINUTES_IN_HALF_HOUR && calendar2[MINUTE] < MINUTES_IN_HALF_HOUR || calendar1[MINUTE] >= MINUTES_IN_HALF_HOUR && calendar2[MINUTE] >= MINUTES_IN_HALF_HOUR)
    }

    fun areSameDate(date1: Date, date2: Date): Boolean {
        nullCheck(date1)
        nullCheck(date2)
        calendar1.time = date1
        calendar2.time = date2
        return areSameDate(calendar1, calendar2)
    }

    @JvmStatic
    fun areSameDate(cal1: Calendar, cal2: Calendar): Boolean {
        nullCheck(cal1)
        nullCheck(cal2)
        // Each calendar's fields are read in its own time zone, so two calendars with different
        // zones can compare the same instant as different dates.
        return cal1[DAY_OF_MONTH] == cal2[DAY_OF_MONTH] && cal1[MONTH] == cal2[MONTH] && cal1[YEAR] == cal2[YEAR]
    }

    /**
     * A null date throws here, even though the parameter and the public callers' types allow null.
     */
    private fun getCalendar(date: Date?): Calendar {
        nullCheck(date)
        return Calendar.getInstance().apply { time = date ?: Date() }
    }

    @JvmStatic
    fun getEndOfDay(date: Date?): Date {
        return getEndOfDayCalendar(date).time
    }

    @JvmStatic
    fun getEndOfDayCalendar(date: Date?): Calendar {
        val calendar = getCalendar(date)
        // These four settings give the last millisecond of the day, 23:59:59.999, in the default
        // zone.
        calendar[HOUR_OF_DAY] = 23
        calendar[MINUTE] = 59
        calendar[SECOND] = 59
        calendar[MILLISECOND] = 999
        return calendar
    }

    @JvmStatic
    fun getMinute(date: Date): Int {
        nullCheck(date)
        calendar1.time = date
        return calendar1[MINUTE]
    }

    @JvmStatic
    fun getStartOfDay(date: Date): Date {
        return getStartOfDayCalendar(date).time
    }

    @JvmStatic
    fun getStartOfDayCalendar(date: Date): Calendar {
        val calendar = getCalendar(date)
        calendar[HOUR_OF_DAY] = 0
        calendar[MINUTE] = 0
        calendar[SECOND] = 0
        calendar[MILLISECOND] = 0
        return calendar
    }

    @JvmStatic
    fun getStartOfHalfHour(): ZonedDateTime {
        val time = ZonedDateTime.now().toInstant().toEpochMilli()
        // Integer division floors to a multiple of 1,800,000 ms since the epoch; for example,
        // 4,000,000 / 1,800,000 = 2, and 2 × 1,800,000 = 3,600,000. Local half hours line up only
        // where the zone offset is a multiple of 30 minutes.
        return Instant.ofEpochMilli(time / MILLISECONDS_IN_HALF_HOUR * MILLISECONDS_IN_HALF_HOUR).atZone(systemDefault()).toLocalDateTime().atZone(systemDefault())
    }

    @JvmStatic
    fun getStartOfHalfHour(cTime: ZonedDateTime): ZonedDateTime {
        val time = cTime.toInstant().toEpochMilli()
        // Floors the same way as the method above but keeps cTime's zone instead of the system
        // default.
        return Instant.ofEpochMilli(time / MILLISECONDS_IN_HALF_HOUR * MILLISECONDS_IN_HALF_HOUR).atZone(cTime.zone).toLocalDateTime().atZone(cTime.zone)
    }

    @JvmStatic
    fun getStartOfHour(date: Date?): Date {
        return getStartOfHourCalendar(date).time
    }

    @JvmStatic
    fun getStartOfHourCalendar(date: Date?): Calendar {
        val calendar = getCalendar(date)
        calendar[MINUTE] = 0
        calendar[SECOND] = 0
        calendar[MILLISECOND] = 0
        return calendar
    }

    @JvmStatic
    fun nextHalfHour(date: ZonedDateTime): ZonedDateTime {
        // Adds exactly 30 minutes without rounding, so the input should already sit on a half-hour
        // boundary to land on the next one.
        return date.plusMinutes(MINUTES_IN_HALF_HOUR.toLong())
    }

    /**
     * Explicit checks let Java callers passing null fail with a clear message.
     */
    private fun nullCheck(date: Date?) {
        if (date == null) throw NullPointerException("date is not nullable")
    }

    private fun nullCheck(calendar: Calendar?) {
        if (calendar == null) throw NullPointerException("calendar is not nullable")
    }
}
