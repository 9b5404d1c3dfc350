/*
 * Holds the invoice bundle key and turns a year-month string into an abbreviated English month
 * name followed by the year.
 */
package com.solrimex.moduleinvoicereport

import java.text.SimpleDateFormat
import java.util.Locale

object Util {
  const val BUNDLE_INVOICE = "bundle_invoice"
  private const val DATE_FORMAT_YEAR_MONTH = "yyyy-MM"
  private const val DATE_FORMAT_MONTH_FORMATTER = "MMM yyyy"
  /**
   * The empty-string fallback covers only a null parse result; text that cannot be parsed makes
   * SimpleDateFormat.parse throw ParseException.
   */
  fun getMonthYear(dateString: String) =
      SimpleDateFormat(DATE_FORMAT_YEAR_MONTH, Locale.ENGLISH).parse(dateString)?.let {
        SimpleDateFormat(DATE_FORMAT_MONTH_FORMATTER, Locale.ENGLISH).format(it)
      } ?: ""
}
