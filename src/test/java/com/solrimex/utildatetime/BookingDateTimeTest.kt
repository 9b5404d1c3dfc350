package com.solrimex.utildatetime

import org.junit.Assert.assertEquals
import org.junit.Test

class BookingDateTimeTest {
    // Booking lists show an API time on the pod's clock, whatever the device's zone.
    @Test
    fun bookingTimesAreShownInThePodZone() {
        val start = "2024-06-03T23:30:00+0000"
        assertEquals("Tue, 4 Jun 2024", getBookingAPIDate(start, "Australia/Sydney"))
        assertEquals("9:30 AM", start.getBookingAPITime("Australia/Sydney"))
        // Text that is no API time (e.g. epoch millis) comes back unchanged for the list to handle.
        assertEquals("1717457400000", getBookingAPIDate("1717457400000", "Australia/Sydney"))
    }

    // A booking not yet started has its whole span left: two hours show as "2h".
    @Test
    fun aTwoHourBookingNotYetStartedHasTwoHoursLeft() {
        assertEquals("2h", getRemainingTime("2099-06-03T10:00:00+0000", "2099-06-03T12:00:00+0000", "Australia/Sydney"))
    }
}
