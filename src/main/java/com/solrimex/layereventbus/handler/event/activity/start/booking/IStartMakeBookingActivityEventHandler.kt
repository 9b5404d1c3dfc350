/*
 * Callback for the make-booking event; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

interface IStartMakeBookingActivityEventHandler {

    fun onEvent(event: StartMakeBookingActivityEvent?)
}
