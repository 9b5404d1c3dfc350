/*
 * Callback for the booking detail event; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

interface IStartBookingDetailActivityEventHandler {

    fun onEvent(event: StartBookingDetailActivityEvent?)
}
