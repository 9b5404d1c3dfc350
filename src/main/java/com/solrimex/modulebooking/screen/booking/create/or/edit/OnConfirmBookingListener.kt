/*
 * Single-method callback for a confirmation's positive button.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

interface OnConfirmBookingListener {
    fun onPositiveButtonClickEvent()
}
