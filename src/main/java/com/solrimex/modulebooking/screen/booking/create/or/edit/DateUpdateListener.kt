/*
 * Single-method callback that reports whether a date was changed.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

interface DateUpdateListener {
    fun onDateUpdateListener(isChangedDate: Boolean)
}
