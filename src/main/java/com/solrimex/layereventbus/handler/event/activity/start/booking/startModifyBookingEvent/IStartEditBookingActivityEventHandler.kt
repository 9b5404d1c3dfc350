/*
 * Handler contract for StartEditBookingActivityEvent; onEvent has no default body and accepts a
 * null event.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent

interface IStartEditBookingActivityEventHandler {
    fun onEvent(event: StartEditBookingActivityEvent?)
}
