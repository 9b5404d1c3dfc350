/*
 * Event payload carrying an optional view plus two booking-state flags.
 */
package com.solrimex.modulebase.events

import android.view.View

class CoachMarkBottomNavigationEvent(
    val bottomNavigationView: View?,
    val activeBookingShown: Boolean,
    val isPastBooking: Boolean
)
