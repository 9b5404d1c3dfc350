/*
 * Checks that getStartOfHour truncates a time to the start of its hour.
 */
package com.solrimex.utildatetime

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date

class DateTimeHelperTest {
    /**
     * Milliseconds are zeroed, so the expected and the truncated Dates can compare equal.
     */
    private fun at(hour: Int, minute: Int = 0, second: Int = 0): Date = Calendar.getInstance().apply {
        set(2030, Calendar.MARCH, 4, hour, minute, second)
        set(Calendar.MILLISECOND, 0)
    }.time

    // The availability bar starts its slots at the start of the hour that holds the time.
    @Test
    fun startOfHourDropsTheMinutes() {
        // 10:47:12 is expected to become 10:00:00.000.
        assertEquals(at(10), DateTimeHelper.getStartOfHour(at(10, 47, 12)))
    }
}
