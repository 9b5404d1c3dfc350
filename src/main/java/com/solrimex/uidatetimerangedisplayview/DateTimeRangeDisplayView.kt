/*
 * Shows a start and end date-time as two text lines, one for the date range and one for the time
 * range, inside an inflated layout. updateViewBy formats each Date with DateTimeFormatter, splits
 * each result on commas, and sends the index-0 pieces to the date line and the index-1 pieces to
 * the time line. Text colors come from XML attributes and are set only by the attribute
 * constructor, after init has found the TextViews.
 */
package com.solrimex.uidatetimerangedisplayview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrimex.utildatetime.DateTimeFormatter
import java.util.Date

class DateTimeRangeDisplayView : LinearLayout {
    private var dateRangeTextView: TextView? = null
    private var timeRangeTextView: TextView? = null
    /**
     * Both texts start empty, so init shows blank lines until updateViewBy supplies a non-null
     * pair.
     */
    private var dateRangeText = ""
    private var timeRangeText = ""
    private var dateRangeTextColor = 0
    private var timeRangeTextColor = 0
    private var startDate: Date? = null
    private var endDate: Date? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
        readAttributes(context, attributeSet)
        // Colors are applied after init because the TextViews must already be found; the
        // one-argument constructor keeps whatever colors the layout XML gives.
        dateRangeTextView?.setTextColor(dateRangeTextColor)
        timeRangeTextView?.setTextColor(timeRangeTextColor)
    }

    private fun init() {
        inflate(context, R.layout.layout_datetime_range_display_view, this)
        dateRangeTextView = findViewById(R.id.text_date_range)
        timeRangeTextView = findViewById(R.id.text_time_range)
        dateRangeTextView?.text = dateRangeText
        timeRangeTextView?.text = timeRangeText
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Each missing attribute falls back to black, and the finally block recycles the
        // TypedArray even if getColor throws.
        val arr = context.obtainStyledAttributes( attrs, R.styleable.DateTimeRangeDisplayView, 0, 0)
        try {
            dateRangeTextColor = arr.getColor(
                R.styleable.DateTimeRangeDisplayView_color_date_range_text,
                ContextCompat.getColor(context, DEFAULT_TEXT_COLOR)
            )
            timeRangeTextColor = arr.getColor(
                R.styleable.DateTimeRangeDisplayView_color_time_range_text,
                ContextCompat.getColor(context, DEFAULT_TEXT_COLOR)
            )
        } finally {
            arr.recycle()
        }
    }

    fun updateViewBy(startDateTime: Date?, endDateTime: Date?) {
        // If either bound is null the call returns at once, so the stored dates and the shown
        // texts stay as they were.
        if (startDateTime == null || endDateTime == null) {
            return
        }
        startDate = startDateTime
        endDate = endDateTime
        // The formatted value is split on commas: the date part first, then the time part
        val startDateTimeString  = DateTimeFormatter.instance.format(startDateTime as Date).split(",").toTypedArray()
        val endDateTimeString  = DateTimeFormatter.instance.format(endDateTime as Date).split(",").toTypedArray()
        // Each formatted string needs at least one comma: a string without one splits into a
        // single element, and reading INDEX_TIME then throws.
        setDateRangeTex(startDateTimeString[INDEX_DATE], endDateTimeString[INDEX_DATE])
        setTimeRangeText(startDateTimeString, endDateTimeString)
    }

    private fun setDateRangeTex(startString: String, endString: String) {
        // Equal date parts collapse to one, so "1 Jan" and "1 Jan" give "1 Jan", while "1 Jan" and
        // " 2 Jan" give "1 Jan -  2 Jan". The end part is not trimmed on its own, and the final
        // trim only removes characters at or below a space from the two ends of the joined string.
        dateRangeText =
            if (startString == endString) startString.trim { it <= ' ' } else String.format("%s - %s",
                startString.trim { it <= ' ' },
                endString
            ).trim { it <= ' ' }
        dateRangeTextView?.text = dateRangeText
    }

    private fun setTimeRangeText(startStrings: Array<String>, endStrings: Array<String>) {
        // The time line is always a range, even when both times match: " 10:00" and " 10:00" give
        // "10:00 - 10:00".
        timeRangeText = String.format("%s - %s",
            startStrings[INDEX_TIME].trim { it <= ' ' },
            endStrings[INDEX_TIME].trim { it <= ' ' })
        timeRangeTextView?.text = timeRangeText
    }

    companion object {
        /**
         * This is a color resource id, resolved to a color value through ContextCompat.getColor.
         */
        private val DEFAULT_TEXT_COLOR = android.R.color.black
        const val INDEX_DATE = 0
        const val INDEX_TIME = 1
    }
}
