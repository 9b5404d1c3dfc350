/*
 * Converts Date values for Moshi between JSON strings and Date objects. It tries a full timestamp
 * pattern with a zone offset first and uses a date-only pattern as the fallback.
 */
package com.solrimex.layernetwork.customadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// For Date Adapter Moshi

@Suppress("NewApi")
class CustomDateAdapter {
    var dateAdapter  = object {

        // SimpleDateFormat is not thread-safe, and the @Synchronized methods keep use of these
        // shared formatters to one call at a time.
        val dateFormat1: DateFormat = SimpleDateFormat(DATE_FORMAT_1, Locale.ENGLISH)
        val dateFormat2: DateFormat = SimpleDateFormat(DATE_FORMAT_2, Locale.ENGLISH)

        @ToJson
        @Synchronized
        fun dateToJson(d: Date): String {
            return try {
                dateFormat1.format(d)
            } catch (e: Exception) {
                dateFormat2.format(d)
            }
        }

        @FromJson
        @Synchronized
        fun dateFromJson(s: String): Date {
            // A string without the time part fails the first pattern and is read by the second. If
            // both patterns fail, the second exception propagates.
            return try {
                dateFormat1.parse(s) ?: Date()
            } catch (e: Exception) {
                dateFormat2.parse(s) ?: Date()
            }
        }
    }

    companion object {
        private const val DATE_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ssZ"
        private const val DATE_FORMAT_2 = "yyyy-MM-dd"
    }

}
