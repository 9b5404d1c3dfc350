package com.solrimex.layerentity.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.DateFormat
import java.util.Date

/**
 * Data class that represents the date-time ranges during which a booking may be cancelled,
 * edited or extended.
 *
 * Each range is described by a [ModifiableTime] with a start and an end [Date]. A time only counts as
 * inside a range when it is strictly after the start and strictly before the end.
 *
 * @see android.os.Parcelable
 * @see java.lang.Cloneable
 */
@JsonClass(generateAdapter = true)
data class BookingModifiableTimes(

    /**
     * array of date-time ranges that represent when the booking can be cancelled.
     */
    @Json(name = "cancellableTimes")
    var cancellableTimes: Array<ModifiableTime>? = emptyArray(),

    /**
     * array of date-time ranges that represent when the booking can be modified.
     */
    @Json(name = "editableTimes")
    var editableTimes: Array<ModifiableTime>? = emptyArray(),

    /**
     * array of date-time ranges that represent when the booking can be extended.
     */
    @Json(name = "extendableTimes")
    var extendableTimes: Array<ModifiableTime>? = emptyArray()

) : Parcelable, Cloneable {

    /**
     * Gets the date-time format of the current **system** locale.
     *
     * @return date-time formatter instance
     */
    val dateTimeFormat: DateFormat
        get() {
            // A new formatter is created on every access, using the default locale and time zone
            // at that moment.
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        }

    /**
     * Gets the date format of the current **system** locale.
     *
     * @return date formatter instance
     */
    val dateFormat: DateFormat
        get() {
            return DateFormat.getDateInstance(DateFormat.MEDIUM)
        }

    /**
     * Gets the time format of the current **system** locale.
     *
     * @return time formatter instance
     */
    val timeFormat: DateFormat
        get() {
            return DateFormat.getTimeInstance(DateFormat.SHORT)
        }

    /**
     * human-readable string of equivalent of [cancellableTimes].
     */
    val cancellableTimesText: String
        get() = getTimes(cancellableTimes ?: emptyArray())

    /**
     * human-readable string of equivalent of [editableTimes].
     */
    val editableTimesText: String
        get() = getTimes(editableTimes ?: emptyArray())

    /**
     * human-readable string of equivalent of [extendableTimes].
     */
    val extendableTimesText: String
        get() = getTimes(extendableTimes ?: emptyArray())

    private fun getTimes(times: Array<ModifiableTime>): String {
        val result = StringBuilder()
        // Formatters are taken once before the loop so each range does not build new ones.
        val dateFormat = dateFormat
        val timeFormat = timeFormat
        val dateTimeFormat = dateTimeFormat
        for (modifiableTime in times) {
            // Ranges missing either bound, or ending before they start, are left out of the text
            // entirely rather than shown partially.
            if (modifiableTime.from == null || modifiableTime.to == null || modifiableTime.to!!.before(modifiableTime.from!!)) continue
            // Ranges within a single day only show the end time, others show the full end date-time
            if (dateFormat.format(modifiableTime.from!!) == dateFormat.format(modifiableTime.to!!)) {
                result.append(dateTimeFormat.format(modifiableTime.from!!)).append(" - ").append(timeFormat.format(modifiableTime.to!!))
                    .append(",")
            } else {
                result.append(dateTimeFormat.format(modifiableTime.from!!)).append(" - ").append(dateTimeFormat.format(modifiableTime.to!!))
                    .append(",")
            }
        }
        // Every kept range leaves a trailing comma, so fewer than two characters means nothing was
        // appended; otherwise the final comma is cut off, e.g. "A - B,C - D," becomes "A - B,C -
        // D".
        return if (result.length < 2) {
            "N/A"
        } else {
            result.substring(0, result.length - 1)
        }
    }

    /**
     * Returns true only when timeToCheck lies strictly inside one of the cancellable ranges.
     */
    fun isCancellable(timeToCheck: Date): Boolean? {
        return isModifiable(timeToCheck, cancellableTimes)
    }

    fun isEditable(timeToCheck: Date): Boolean? {
        return isModifiable(timeToCheck, editableTimes)
    }

    fun isExtendable(timeToCheck: Date): Boolean? {
        return isModifiable(timeToCheck, extendableTimes)
    }

    /**
     * Returns false for a null time or a null array as well as when no range contains the time, so
     * the public callers never actually yield null.
     */
    private fun isModifiable(timeToCheck: Date?, times: Array<ModifiableTime>?): Boolean {
        if (timeToCheck == null || times == null) {
            return false
        }
        for (modifiableTime in times) {
            // Both bounds are exclusive: a time equal to from or to is not inside the range, and a
            // range with a null bound never matches.
            if (modifiableTime.from != null && timeToCheck.after(modifiableTime.from) &&
                modifiableTime.to != null && timeToCheck.before(modifiableTime.to)) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        val result = StringBuilder("{")
        result.append("cancellableTimes: [")
        // Null arrays print as empty brackets, so a null array and an empty one look the same
        // here.
        for (modifiableTime in cancellableTimes ?: emptyArray()) {
            result.append(modifiableTime.toString()).append(",")
        }
        result.append("], editableTimes: [")
        for (modifiableTime in editableTimes ?: emptyArray()) {
            result.append(modifiableTime.toString()).append(",")
        }
        result.append("], extendableTimes: [")
        for (modifiableTime in extendableTimes ?: emptyArray()) {
            result.append(modifiableTime.toString()).append(",")
        }
        return result.append("]}").toString()
    }

    override fun hashCode(): Int {
        // Starts from zero and folds in the hash of each entry, so the result depends only on
        // the entries.
        var result = 0
        for (modifiableTime in cancellableTimes ?: emptyArray()) {
            result = result * 32 + modifiableTime.hashCode()
        }
        for (modifiableTime in editableTimes ?: emptyArray()) {
            result = result * 32 + modifiableTime.hashCode()
        }
        for (modifiableTime in extendableTimes ?: emptyArray()) {
            result = result * 32 + modifiableTime.hashCode()
        }
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as BookingModifiableTimes
        // A size check is skipped when this side's array is null, so a null array here is not
        // compared against the other instance.
        if (cancellableTimes != null && cancellableTimes?.size != that.cancellableTimes?.size) return false
        if (editableTimes != null && editableTimes?.size != that.editableTimes?.size) return false
        if (extendableTimes != null && extendableTimes?.size != that.extendableTimes?.size) return false
        for (modifiableTime in cancellableTimes ?: emptyArray()) {
            var found = false
            for (i in cancellableTimes!!.indices) {
                // Entries are matched by ModifiableTime.equals, so instances with equal but
                // separately created entries compare equal.
                if (modifiableTime == that.cancellableTimes?.get(i)) {
                    found = true
                    break
                }
            }
            if (!found) return false
        }
        for (modifiableTime in editableTimes ?: emptyArray()) {
            var found = false
            for (i in editableTimes!!.indices) {
                if (modifiableTime == that.editableTimes?.get(i)) {
                    found = true
                    break
                }
            }
            if (!found) return false
        }
        for (modifiableTime in extendableTimes ?: emptyArray()) {
            var found = false
            for (i in extendableTimes!!.indices) {
                if (modifiableTime == that.extendableTimes?.get(i)) {
                    found = true
                    break
                }
            }
            if (!found) return false
        }
        return true
    }

    /**
     * Creates a [clone][Object.clone] whose time arrays are copies of this instance's arrays;
     * missing arrays become empty ones.
     *
     * @see java.lang.Object.clone
     */
    public override fun clone(): Any {
        return try {
            (super.clone() as BookingModifiableTimes).apply {
                // Only the arrays are copied; the ModifiableTime entries are shared with the
                // original. A null array becomes an empty one in the clone.
                cancellableTimes = this@BookingModifiableTimes.cancellableTimes?.clone() ?: emptyArray()
                editableTimes = this@BookingModifiableTimes.editableTimes?.clone() ?: emptyArray()
                extendableTimes = this@BookingModifiableTimes.extendableTimes?.clone() ?: emptyArray()
            }
        } catch (e: CloneNotSupportedException) {
            // Falls back to returning this same instance, so callers may receive an object that
            // shares all state with the original.
            this
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each array is written as a presence flag (0 for null, 1 otherwise), then its size and
     * entries, in the order cancellable, editable, extendable; a null array therefore survives the
     * round trip as null, not as an empty array.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cancellableTimes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cancellableTimes!!.size)
            for (`object` in cancellableTimes!!) {
                `object`.writeToParcel(dest, flags)
            }
        }
        if (editableTimes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(editableTimes!!.size)
            for (`object` in editableTimes!!) {
                `object`.writeToParcel(dest, flags)
            }
        }
        if (extendableTimes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extendableTimes!!.size)
            for (`object` in extendableTimes!!) {
                `object`.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        /**
         * Creates a BookingModifiableTimes implementation of the [Parcelable.Creator] interface
         * representing certain modifiable times
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<BookingModifiableTimes> {
            override fun createFromParcel(parcel: Parcel): BookingModifiableTimes {
                // Each array is read as a 0/1 presence flag, then (when the flag is 1) a count,
                // then that many entries; this order must match writeToParcel exactly, field by
                // field.
                val cancellableTimes = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { ModifiableTime.CREATOR.createFromParcel(parcel) }
                val editableTimes = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { ModifiableTime.CREATOR.createFromParcel(parcel) }
                val extendableTimes = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { ModifiableTime.CREATOR.createFromParcel(parcel) }
                return BookingModifiableTimes(cancellableTimes, editableTimes, extendableTimes)
            }

            override fun newArray(size: Int): Array<BookingModifiableTimes?> {
                return arrayOfNulls(size)
            }
        }

    }

}
