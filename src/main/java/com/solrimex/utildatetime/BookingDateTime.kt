/*
 * Parses API booking times with DateTimeConstants.ISO8601_FORMATTER_PATTERN and either formats
 * them for display or measures them against the device clock. The display helpers all go through
 * formatInPodZone. It parses the text and formats it in the pod's zone with a given pattern,
 * returning the text itself when parsing fails. The progress, remaining, starting and state
 * helpers parse start and end and compare the instants with the current Date.
 */
package com.solrimex.utildatetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/*
 * Booking times come from the API as text such as "2024-06-03T10:00:00+1000" and are shown in the
 * pod's time zone (e.g. "Australia/Sydney"); a null or empty zone means the device's zone.
 */

private fun podZone(timeZone: String?): TimeZone =
    if (timeZone.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(timeZone)

/**
 * Each call builds its own formatter, so threads share no parser state; null text gives null and a
 * ParseException gives null too.
 */
private fun parseAPITime(time: String?): Date? = try {
    time?.let { SimpleDateFormat(DateTimeConstants.ISO8601_FORMATTER_PATTERN, Locale.ENGLISH).parse(it) }
} catch (e: ParseException) {
    null
}

// Text that is not an API time (empty, or epoch milliseconds) is returned unchanged.
private fun String.formatInPodZone(timeZone: String?, pattern: String): String =
    parseAPITime(this)?.setTimeBasedPodZone(timeZone, pattern) ?: this

/**
 * Locale.ENGLISH keeps month and day names in English whatever the device language.
 */
fun Date.setTimeBasedPodZone(timeZone: String?, pattern: String): String =
    SimpleDateFormat(pattern, Locale.ENGLISH).apply { this.timeZone = podZone(timeZone) }.format(this)

fun Date.toDateZoneDateTime(timeZone: String?): ZonedDateTime =
    ZonedDateTime.ofInstant(toInstant(), podZone(timeZone).toZoneId())

/**
 * The day of an API time in the pod's zone, e.g. "Tue, 4 Jun 2024".
 */
@JvmName("bookingAPIDate")
fun String.getBookingAPIDate(timeZone: String?): String =
    formatInPodZone(timeZone, DateTimeConstants.CHARGE_FORMATTER_PATTERN)

fun getBookingAPIDate(time: String, timeZone: String?): String = time.getBookingAPIDate(timeZone)

/**
 * The clock time of an API time in the pod's zone, e.g. "9:30 AM".
 */
@JvmName("bookingAPITime")
fun String.getBookingAPITime(timeZone: String?): String =
    formatInPodZone(timeZone, DateTimeConstants.HOUR_MINUTE_ONLY_FORMATTER_PATTERN)

fun getBookingAPITime(time: String, timeZone: String?): String = time.getBookingAPITime(timeZone)

/**
 * The calendar day of an API time in the pod's zone as "yyyy-MM-dd", so two times can be checked
 * for falling on the same day.
 */
fun getAPIDateToDate(time: String, timeZone: String?): String =
    time.formatInPodZone(timeZone, DateTimeConstants.INVOICE_PARSER_PATTERN)

/**
 * Day and time of an API time in the pod's zone, e.g. "4 Jun 2024, 9:30 AM".
 */
fun String.getFormattedDateTime(timeZone: String?): String =
    formatInPodZone(timeZone, DateTimeConstants.FULL_DATE_FORMATTER_PATTERN)

/**
 * Share of the booking already used, from 0 before the start to 100 at the end; 0 when a time
 * cannot be read.
 */
fun getProgressBasedOnTime(startTime: String?, endTime: String?, timeZone: String?): Int {
    val start = parseAPITime(startTime) ?: return 0
    val end = parseAPITime(endTime) ?: return 0
    // An end not after the start counts as fully used, which also keeps the division below from
    // dividing by zero.
    if (!end.after(start)) return 100
    // e.g. start 10:00, end 12:00, now 10:30: 30 min * 100 / 120 min = 25. Before the start this
    // goes negative and after the end above 100, which coerceIn clamps.
    val used = (Date().time - start.time) * 100 / (end.time - start.time)
    return used.coerceIn(0, 100).toInt()
}

/**
 * Booking time left from now (or from the start, if it has not begun) to the end, e.g. "1h 30m";
 * "0m" once the end has passed.
 */
fun getRemainingTime(startTime: String?, endTime: String?, timeZone: String?): String {
    val start = parseAPITime(startTime) ?: return ""
    val end = parseAPITime(endTime) ?: return ""
    val now = Date()
    // Before the start the whole booking counts, e.g. a 2 h booking that has not begun gives its
    // full 2 h.
    val from = if (now.after(start)) now else start
    return if (from.before(end)) Duration(from, end).durationInHMString else "0m"
}

/**
 * "Starts in 2h 30m" for a booking starting within a day; empty when it starts later, has started
 * or its time cannot be read.
 */
fun getStartingTime(startTime: String, timeZone: String?): String {
    val start = parseAPITime(startTime) ?: return ""
    val untilStart = Duration(Date(), start)
    // The start must be in the future and under 24 hours away, e.g. 2 h 30 m away gives a message
    // and 25 h away gives empty.
    return if (start.after(Date()) && untilStart.durationInMS < TimeUnit.DAYS.toMillis(1)) {
        "Starts in " + untilStart.durationInHMString
    } else ""
}

/**
 * true while the booking is under way, false before it starts, null once it is over or when a
 * time cannot be read.
 */
fun isValidTimeToStartProgress(startTime: String?, endTime: String?, timeZone: String?): Boolean? {
    val start = parseAPITime(startTime) ?: return null
    val end = parseAPITime(endTime) ?: return null
    val (underWay, state) = Duration(start, end).isTimeBetweenTwoTime(start, end, Date())
    return if (state == 3) null else underWay
}
