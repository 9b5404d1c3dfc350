/*
 * Receives extend-booking view data, which may be null, for refreshing displayed views.
 */
package com.solrimex.modulebooking.screen.booking.extend

interface IUpdateBookingExtensionData {
    fun updateViews(viewData: ExtendBookingFragmentViewData?)
}
