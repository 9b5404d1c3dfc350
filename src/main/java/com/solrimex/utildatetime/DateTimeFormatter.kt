/*
 * Shares English-locale SimpleDateFormat instances for date-time text, plus a java.time formatter
 * for the start/end pattern. The getters return the same fields for callers that prefer method
 * calls.
 */
package com.solrimex.utildatetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeFormatter {
   @JvmField val instance: DateFormat = SimpleDateFormat(DateTimeConstants.SIMPLE_DATE_FORMATTER_PATTERN, Locale.ENGLISH)
   @JvmField
   val startEndDateFormat: DateFormat = SimpleDateFormat(DateTimeConstants.START_DATE_FORMATTER_PATTERN, Locale.ENGLISH)
   @JvmField
   val fullDateFormat: DateFormat = SimpleDateFormat(DateTimeConstants.FULL_DATE_FORMATTER_PATTERN, Locale.ENGLISH)
   @JvmStatic
   val isoDateFormat: DateFormat = SimpleDateFormat(DateTimeConstants.ISO8601_FORMATTER_PATTERN, Locale.ENGLISH)
   /**
    * Written fully qualified because this object's own name, DateTimeFormatter, shadows the
    * java.time class.
    */
   val startEndDateZoneBasedFormat = java.time.format.DateTimeFormatter.ofPattern(DateTimeConstants.START_DATE_FORMATTER_PATTERN, Locale.ENGLISH)

   fun getInstance(): DateFormat = instance
   fun getStartEndDateFormat(): DateFormat = startEndDateFormat
   fun getFullDateFormat(): DateFormat = fullDateFormat
}
