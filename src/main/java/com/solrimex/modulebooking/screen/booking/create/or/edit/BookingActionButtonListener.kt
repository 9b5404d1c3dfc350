/*
 * Declares a single callback through which an implementer receives one Boolean flag, isEnable.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

interface BookingActionButtonListener {
    fun onBookingActionButtonListener(isEnable: Boolean)
}
