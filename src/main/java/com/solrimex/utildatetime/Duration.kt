/*
 * Models a booking time span between two Date values, built either from explicit ends or from a
 * start plus whole hours. Equality, hashing and ordering all use the start and end instants, so
 * spans sort by start, then by end. The duration getters and isInDuration read start and end with
 * !!, so they need both ends set. isTimeBetweenTwoTime reads no state of the object.
 */
package com.solrimex.utildatetime

import android.os.Build
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class Duration : Serializable, Comparable<Duration> {
    /**
     * Both ends are nullable vars. Each constructor sets both, but a later assignment can leave
     * one null, and equals and hashCode allow for that.
     */
    var start: Date? = null
    var end: Date? = null

    /**
     * non empty
     */
    constructor(start: Date?, end: Date?) {
        // Either null argument is rejected, so a span built here always has both ends set.
        if (start == null || end == null) {
            throw IllegalArgumentException("the start end time can only be both valid or both null")
        }
        this.start = start
        this.end = end
    }

    /**
     * Booking of [bookingPeriod] hours from [start], by default from the current time rounded by half hour.
     */
    @JvmOverloads
    constructor(start: Date? = DateTimeRounder.roundByHalfHour(Date()), bookingPeriod: Int = DEFAULT_BOOKING_PERIOD_IN_HOUR) {
        // Adds bookingPeriod hours to start through a Calendar, so 10:30 with the default period
        // gives an end of 12:30. A negative period puts end before start, and a null start fails
        // the as Date cast.
        val calendar = Calendar.getInstance()
        calendar.time = start as Date
        this.start = calendar.time
        calendar.add(Calendar.HOUR, bookingPeriod)
        end = calendar.time
    }

    override fun hashCode(): Int {
        // Combines the two Date hashes as 31*start+end, with 0 for null, matching equals, which
        // compares the same two fields by value.
        var result = if (start == null) 0 else start.hashCode()
        result = 31 * result + if (end == null) 0 else end.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as Duration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (this.start != null) {
                this.start == that.start && this.end == that.end
            } else that.start == null && this.end == that.end
        } else if (this.start != null) {
            this.start == that.start && this.end == that.end
        } else that.start == null && this.end == that.end
    }

    override fun toString(): String {
        return "Duration{" +
                "start=" + start +
                ", end=" + end +
                '}'
    }

    // Compares by start first, then by end
    override fun compareTo(other: Duration): Int {
        // A null start on this side skips to the end test, and equal instants fall through, so
        // 9:00–10:00 against 9:00–11:00 gives -1 from the end comparison.
        if (this.start != null && this.start!!.before(other.start)) {
            return -1
        }
        if (this.start != null && this.start!!.after(other.start)) {
            return 1
        }
        if (this.end != null && this.end!!.before(other.end)) {
            return -1
        }
        if (this.end != null && this.end!!.after(other.end)) {
            return 1
        }
        return 0
    }

    fun isInDuration(date: Date): Boolean {
        // Half-open test: the start instant is inside and the end instant is not, so back-to-back
        // spans share no moment.
        val dateTime = date.time
        return dateTime >= start!!.time && dateTime < end!!.time
    }

    fun isTimeBetweenTwoTime(argStartTime: Date, argEndTime: Date, argCurrentTime: Date): Pair<Boolean, Int> {
        var returnStatus = true
        var state = 0

        // Returns (false,1) before argStartTime, and (true,2) from argStartTime up to but not
        // including argEndTime. Any later time gives (false,3), and a time equal to argStartTime
        // counts as inside.
        if (argCurrentTime.before(argStartTime)) {
            returnStatus = false
            state = 1
        } else {
            if (argCurrentTime.before(argEndTime)) {
                returnStatus = true
                state = 2
            } else {
                returnStatus = false
                state = 3
            }
        }
        return Pair(returnStatus, state)
    }

    val durationInMS: Long
        get() = end!!.time - start!!.time
    /**
     * Drops the sub-second part before dividing, so 90500 ms becomes 90 seconds. durationInHour
     * does the same per hour.
     */
    val durationInMinute: Double
        get() = TimeUnit.MILLISECONDS.toSeconds(durationInMS).toDouble() / DateTimeConstants.SEC_PER_MINUTE
    val durationInHour: Double
        get() = TimeUnit.MILLISECONDS.toSeconds(durationInMS).toDouble() / DateTimeConstants.SEC_PER_HOUR

    /*
     * parse the duration in ms into a string composed of days/hours/mins, e.g. "1d 2h 30m"
     */
    val durationInHMString: String
        get() {
            val durationInMS = durationInMS
            // Only an exact zero returns here; a negative span goes through the split below.
            if (durationInMS == 0L) {
                return "0m"
            }
            // ms to s, a part minute counted as a whole one (2h gives "2h", 1h 29m 30s "1h 30m"),
            // before splitting into units from s to days hh:mm:ss
            val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(durationInMS - 1) + DateTimeConstants.SEC_PER_MINUTE
            val durationString = StringBuilder()
            var remainingSeconds = durationInSeconds
            // Only the leading unit can exceed its range; 90000 seconds gives "1d 1h".
            val days = remainingSeconds / DateTimeConstants.SEC_PER_DAY
            if (days != 0L) {
                durationString.append(String.format(Locale.getDefault(), "%dd", days))
            }

            // Strips whole days, leaving the seconds within one day for the hour split.
            remainingSeconds %= DateTimeConstants.SEC_PER_HOUR * DateTimeConstants.HOURS_PER_DAY
            val hours = remainingSeconds / DateTimeConstants.SEC_PER_HOUR
            if (hours != 0L) {
                // A separator goes in only after a unit already written, so the text never starts
                // with a space.
                if (days != 0L) {
                    durationString.append(UNIT_SEPARATOR)
                }
                durationString.append(String.format(Locale.getDefault(), "%dh", hours))
            }

            remainingSeconds %= DateTimeConstants.SEC_PER_HOUR
            val minutes = remainingSeconds / DateTimeConstants.SEC_PER_MINUTE
            if (minutes != 0L) {
                if (days != 0L || hours != 0L) {
                    durationString.append(UNIT_SEPARATOR)
                }
                durationString.append(String.format(Locale.getDefault(), "%dm", minutes))
            }

            return durationString.toString()
        }

    // provide diff between 2 date hour minute
    // and also in human readable
    fun durationInDateHourMinute(): String {
        // This local holds the result and hides the field, so the field is read as this.start.
        var start = ""
        if (this.start != null && this.end != null) {
            val diff: Long = end!!.time - this.start!!.time
            // Splits the raw millisecond span with fixed unit sizes and no rounding, so 26h 5m 40s
            // gives "1 day 2 hours 5 minutes " with a trailing space.
            val diffMinutes = diff / (60 * 1000) % 60

            val diffHours = diff / (60 * 60 * 1000) % 24
            val diffDays = diff / (24 * 60 * 60 * 1000)

            val sb = StringBuilder()
            // Zero or negative parts are left out, so a span under a minute or a negative span
            // gives an empty string.
            if (diffDays > 0) {
                sb.append("$diffDays day ")
            }

            if (diffHours > 0) {
                sb.append("$diffHours hours ")

            }

            if (diffMinutes > 0) {
                sb.append("$diffMinutes minutes ")

            }
            start = sb.toString()
        }
        return start
    }

    companion object {
        const val SHORT_BOOKING_PERIOD_IN_HOUR = 1
        const val DEFAULT_BOOKING_PERIOD_IN_HOUR = 2
        private const val UNIT_SEPARATOR = " "
    }
}
