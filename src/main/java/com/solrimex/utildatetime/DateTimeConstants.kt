/*
 * Collects date pattern strings for SimpleDateFormat and java.time formatters, plus time counts
 * derived from TimeUnit.
 */
package com.solrimex.utildatetime

import java.util.concurrent.TimeUnit

object DateTimeConstants {
    const val CHARGE_FORMATTER_PATTERN = "EEE, d MMM yyyy"
    /**
     * The embedded newline splits the weekday and the day-month onto two lines.
     */
    const val DATE_ONLY_FORMATTER_PATTERN = "EEE\nd MMM"
    const val SHORT_DATE_ONLY_FORMATTER_PATTERN = "EEE d MMM"
    const val SIMPLE_DATE_FORMATTER_PATTERN = "EEE d MMM, h:mm a"
    const val START_DATE_FORMATTER_PATTERN = "d MMM, h:mm a"
    const val FULL_DATE_FORMATTER_PATTERN = "d MMM yyyy, h:mm a"
    /**
     * Z prints a numeric zone offset such as +1000; the next pattern has no zone field.
     */
    const val ISO8601_FORMATTER_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val ISO8601_FORMATTER_PATTERN_NO_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss"
    const val RFC1123_FORMATTER_PATTERN = "EEE, dd MMM yyyy HH:mm:ss z"
    const val INVOICE_FORMATTER_PATTERN = "EEE, d MMM yyyy"
    const val FILTER_DATE_FORMATTER_PATTERN = "d/MM/yyyy"
    const val INVOICE_PARSER_PATTERN = "yyyy-MM-dd"
    const val HOUR_MINUTE_ONLY_FORMATTER_PATTERN = "h:mm a"
    const val HOUR_ONLY_FORMATTER_PATTERN = "h a"
    const val HOUR_WITHOUT_AM_PM_FORMATTER_PATTERN = "h"
    /**
     * 24, converted from Long to Int.
     */
    val HOURS_PER_DAY = TimeUnit.DAYS.toHours(1).toInt()
    @JvmField
    val HALF_HOURS_PER_DAY = HOURS_PER_DAY * 2
    /**
     * Stays a Long (86400), unlike the Int second counts below.
     */
    val SEC_PER_DAY = TimeUnit.DAYS.toSeconds(1)
    val SEC_PER_HOUR = TimeUnit.HOURS.toSeconds(1).toInt()
    val SEC_PER_MINUTE = TimeUnit.MINUTES.toSeconds(1).toInt()
    const val HALF_HOURS_PER_HOUR = 2
    @JvmField
    val MINUTES_PER_HALF_HOUR = TimeUnit.HOURS.toMinutes(1).toInt() / HALF_HOURS_PER_HOUR

}
