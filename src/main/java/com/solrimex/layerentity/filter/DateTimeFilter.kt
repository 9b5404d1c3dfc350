/*
 * Date filter whose string form is the date formatted for display, or empty when there is no
 * formatter.
 */
package com.solrimex.layerentity.filter

import java.text.DateFormat
import java.util.Date

class DateTimeFilter(val date: Date? = Date(), private val displayDateFormatter: DateFormat? = null) : IFilter {
    override fun toString(): String {
        return displayDateFormatter?.format(date ?: Date()) ?: ""
    }
}
