/*
 * Two exits: close, or go on to update the payment method.
 */
package com.solrimex.modulebooking.util

/**
 * Told how the user left the booking failure dialog.
 */
interface OnFailureListener {
    fun onClose()

    fun onPaymentFail()
}
