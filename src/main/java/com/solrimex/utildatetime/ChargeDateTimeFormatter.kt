/*
 * Holds one shared SimpleDateFormat for the charge pattern, with English day and month names.
 */
package com.solrimex.utildatetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object ChargeDateTimeFormatter {
   val formatter: DateFormat = SimpleDateFormat(DateTimeConstants.CHARGE_FORMATTER_PATTERN, Locale.ENGLISH)
}
