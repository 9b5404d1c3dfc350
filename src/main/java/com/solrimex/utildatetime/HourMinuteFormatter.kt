/*
 * Holds one shared English "h:mm" formatter with an AM/PM marker.
 */
package com.solrimex.utildatetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object HourMinuteFormatter {

        val instance: DateFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
}
