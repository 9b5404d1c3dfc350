/*
 * Result callback for the end-trip confirmation.
 */
package com.solrimex.modulebooking.screen.booking.current

/**
 * Told whether the user chose to end the trip (true) or to keep it going (false).
 */
interface EndBookingListener {
    fun onEndClick(isFinish: Boolean)
}
