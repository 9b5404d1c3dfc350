/*
 * Routes both the error dialog's close event and a popped message's dismissal to one method, which
 * reopens the fragment's end-time picker. Subclasses can override that method to change what
 * happens.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import com.solrimex.modulebase.ErrorDialogListener

/**
 * Closing the error dialog reopens the end-time picker so the time can be chosen again.
 */
open class PopCenterMessageListener(private val fragment: CreateOrEditBookingClassicFragment) :
    ErrorDialogListener {
    override fun onErrorDialogCloseEvent() {
        onPopMessageDismissed()
    }

    open fun onPopMessageDismissed() {
        fragment.openEndTimePicker()
    }
}
