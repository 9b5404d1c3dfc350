/*
 * Queries the calendar provider for a single calendar id, sorting so that primary calendars come
 * first.
 */
package com.solrimex.modulebooking.util

import android.content.Context
import android.provider.CalendarContract

/**
 * Id of the first visible device calendar the user may add events to (the primary one first), or
 * null when there is none or the calendar can't be read.
 */
fun getCalendarId(context: Context): Long? {
    val projection = arrayOf(CalendarContract.Calendars._ID)
    // Contributor access or higher is what allows adding events, so read-only calendars are left
    // out.
    val selection = "${CalendarContract.Calendars.VISIBLE} = 1 AND " +
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR}"
    return try {
        // A null cursor gives null, and use closes the cursor after the first row is read.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, projection, selection, null,
            "${CalendarContract.Calendars.IS_PRIMARY} DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else null
        }
    } catch (e: SecurityException) {
        // Thrown when the app lacks the calendar read permission.
        null
    }
}
