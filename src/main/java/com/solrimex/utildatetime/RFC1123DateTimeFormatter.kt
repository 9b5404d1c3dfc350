/*
 * Holds one shared English RFC 1123 formatter with a zone name; the field is a var that callers
 * may replace.
 */
package com.solrimex.utildatetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object RFC1123DateTimeFormatter {


        @JvmField var instance: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)

        fun getInstance(): DateFormat = instance

}
