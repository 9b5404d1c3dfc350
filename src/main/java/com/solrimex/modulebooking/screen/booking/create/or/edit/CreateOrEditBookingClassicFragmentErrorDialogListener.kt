package com.solrimex.modulebooking.screen.booking.create.or.edit

import com.solrimex.modulebase.ErrorDialogListener

/**
 * Closing the error dialog reopens the end-time picker so the time can be chosen again.
 */
class CreateOrEditBookingClassicFragmentErrorDialogListener(private val fragment: CreateOrEditBookingClassicFragment) :
    ErrorDialogListener {
    override fun onErrorDialogCloseEvent() {
        fragment.openEndTimePicker()
    }
}
