/*
 * Callback for the booking-confirmed event; its parameter is non-null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

interface IStartBookingConfirmedActivityEventHandler {

    fun onEvent(event: StartBookingConfirmedActivityEvent)
}
