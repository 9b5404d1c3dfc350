/*
 * Handler contract for StartExtendBookingActivityEvent; onEvent has no default body and accepts a
 * null event.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent

interface IStartExtendBookingActivityEventHandler {
    fun onEvent(event: StartExtendBookingActivityEvent?)
}
