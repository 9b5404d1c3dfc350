/*
 * Callback that ConfirmBookingMapDialog calls after its positive button closes the dialog.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

interface OnConfirmBookingMapListener {
    fun onPositiveButtonClickEvent()
}
