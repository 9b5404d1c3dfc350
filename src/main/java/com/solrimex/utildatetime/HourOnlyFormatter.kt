/*
 * Gives shared English 12-hour hour formatters: a SimpleDateFormat with an AM/PM marker and a
 * java.time formatter.
 */
package com.solrimex.utildatetime

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object HourOnlyFormatter {

        val instance: DateFormat = SimpleDateFormat("h a", Locale.ENGLISH)
        /**
         * Needs API 26, and its pattern has no marker, so only the hour number prints.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        val zonedInstance: java.time.format.DateTimeFormatter =
            java.time.format.DateTimeFormatter.ofPattern("h", Locale.ENGLISH);
}
