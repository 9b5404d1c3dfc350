/*
 * Builds the one-line description for a fuel reimbursement booking: the vehicle name, the start
 * date split around its comma, the start clock time, the booking duration and the booking ID. The
 * start time string is read three times. One pass pairs it with the end time to get the duration,
 * and two separate passes format its date and its clock time. Each pass that hits a ParseException
 * leaves its piece as an empty string. VehicleListFuelAdapter puts the result into each row's
 * text.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.core.text.bold
import com.solrimex.layerentity.data.account.user.FuelReimbursementBooking
import com.solrimex.utildatetime.Duration
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The result is empty when the formatted start date holds no comma. That happens when the start
 * time is missing or fails to parse, since "$startDate : " is then just " : ".
 */
fun formatVehicleRefuel(item: FuelReimbursementBooking): SpannableStringBuilder {

    var duration = ""
    // The duration is computed only when both ends are present; otherwise it stays empty and the
    // text ends with " - " straight before the booking ID.
    if (!item.bookingStartTime.isNullOrEmpty() && !item.bookingEndTime.isNullOrEmpty()) {

        // Unlike the display parsers below, this pattern requires a zone offset, so a start time
        // without one makes parse throw here and the duration is left empty.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        try {
            val startDate = item.bookingStartTime?.let { simpleDateFormat.parse(it) }
            val endDate = item.bookingEndTime?.let { simpleDateFormat.parse(it) }

            // Duration receives the two parsed instants, and its text is placed after the clock
            // time.
            duration = Duration(startDate, endDate).durationInDateHourMinute()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    val startTime = item.bookingStartTime ?: ""
    var startDate = ""
    if (startTime.isNotEmpty()) {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        originalFormat.timeZone = TimeZone.getTimeZone("")
        val targetFormat = SimpleDateFormat("EEE, d MMM yyyy", Locale.US)
        targetFormat.timeZone = TimeZone.getTimeZone("")

        try {
            // All-digit strings are read as epoch milliseconds. The leading minus is checked first
            // because isDigitsOnly rejects the '-' character, so a negative millisecond value
            // still takes the numeric route.
            startDate = if (startTime.startsWith("-")) {
                val calendar =
                    Calendar.getInstance()
                calendar.timeInMillis = startTime.toLong()
                calendar.timeZone = TimeZone.getTimeZone("")
                targetFormat.format(calendar.time)

            } else if (TextUtils.isDigitsOnly(startTime)) {
                val calendar =
                    Calendar.getInstance()
                calendar.timeInMillis = startTime.toLong()
                calendar.timeZone = TimeZone.getTimeZone("")
                targetFormat.format(calendar.time)

            } else {
                // DateFormat.parse(String) does not require the whole string to be consumed, so
                // any text after the seconds, such as an offset, is ignored here.
                targetFormat.format(originalFormat.parse(startTime))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    // This pass repeats the same three-way branching as the date pass, but formats the clock time
    // with the "h:mma" pattern.
    val startTime2 = item.bookingStartTime ?: ""
    var startTime3 = ""
    if (startTime2.isNotEmpty()) {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        originalFormat.timeZone = TimeZone.getTimeZone("")
        val targetFormat = SimpleDateFormat("h:mma", Locale.US)
        targetFormat.timeZone = TimeZone.getTimeZone("")

        try {
            startTime3 = if (startTime2.startsWith("-")) {
                val calendar =
                    Calendar.getInstance()
                calendar.timeInMillis = startTime2.toLong()
                calendar.timeZone = TimeZone.getTimeZone("")
                targetFormat.format(calendar.time)

            } else if (TextUtils.isDigitsOnly(startTime2)) {
                val calendar =
                    Calendar.getInstance()
                calendar.timeInMillis = startTime2.toLong()
                calendar.timeZone = TimeZone.getTimeZone("")
                targetFormat.format(calendar.time)

            } else {
                targetFormat.format(originalFormat.parse(startTime2))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    // The clock text is shortened and lower-cased, for example "9:00AM" becomes "9am" and "9:30PM"
    // becomes "9:30pm".
    startTime3 = startTime3.replace(":00", "")
        .replace("AM", "am")
        .replace("PM", "pm")

    // Splits the formatted date into the weekday and the remaining date part
    val data = "$startDate : ".split(",")
    // The "EEE, d MMM yyyy" pattern yields exactly one comma after the weekday, so a successful
    // parse gives two parts. The second part carries the appended " : ".
    return if (data.size == 2) {
        // The resulting order is: bold name with " : ", plain weekday, bold rest of the date, then
        // the time, " - ", the duration and "(Booking ID …)" with no space before it.
        SpannableStringBuilder().bold { append("${item.vehicleName} : ") }
            .append(data[0])
            .bold { append(data[1]) }
            .append("$startTime3 - $duration")
            .append("(Booking ID ${item.id})")
    } else {
        SpannableStringBuilder()
    }

}
