/*
 * Pairs an English display formatter (weekday, day, short month, year) with a parser for
 * yyyy-MM-dd strings.
 */
package com.solrimex.utildatetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object InvoiceDateTimeFormatter {


        val formatter: DateFormat = SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH)

        val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

}
