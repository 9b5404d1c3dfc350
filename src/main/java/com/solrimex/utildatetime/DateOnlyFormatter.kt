/*
 * Holds shared English-locale formatters for date-only text: four SimpleDateFormat instances and
 * one java.time formatter.
 */
package com.solrimex.utildatetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateOnlyFormatter {
    /**
     * The pattern contains a newline, so the weekday and the day-month print on two lines.
     */
    val instance: DateFormat = SimpleDateFormat(DateTimeConstants.DATE_ONLY_FORMATTER_PATTERN, Locale.ENGLISH)
    val instanceShort: DateFormat = SimpleDateFormat(DateTimeConstants.SHORT_DATE_ONLY_FORMATTER_PATTERN, Locale.ENGLISH)
    @JvmStatic
    val FilterDateFormat: DateFormat = SimpleDateFormat(DateTimeConstants.FILTER_DATE_FORMATTER_PATTERN, Locale.ENGLISH)
    @JvmStatic
    val FilterAPIDateFormat: DateFormat = SimpleDateFormat(DateTimeConstants.INVOICE_PARSER_PATTERN, Locale.ENGLISH)
    /**
     * Uses the same yyyy-MM-dd pattern as FilterAPIDateFormat but is an immutable java.time
     * formatter for java.time values.
     */
    val zonedFilterAPIDateFormat: java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern(DateTimeConstants.INVOICE_PARSER_PATTERN, Locale.ENGLISH)
}
