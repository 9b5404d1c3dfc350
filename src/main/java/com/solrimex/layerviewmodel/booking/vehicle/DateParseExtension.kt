package com.solrimex.layerviewmodel.booking.vehicle

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses a booking time with the given pattern; a missing or malformed time throws ParseException.
 */
internal fun String?.parse(pattern: String): Date = SimpleDateFormat(pattern, Locale.US).parse(this ?: "")!!
