/*
 * Keeps two shared English date-time formatters: one ends with a numeric zone offset, and the
 * other has no zone at all.
 */
package com.solrimex.utildatetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object ISO8601DateTimeFormatter {


        @JvmField val instance: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH
        )

        /**
         * Hands out the same object as the instance field.
         */
        fun getInstance(): DateFormat = instance

        val instanceNoTimeZone: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )
}
