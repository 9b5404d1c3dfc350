/*
 * Callback for the current booking event; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

interface IStartCurrentBookingActivityEventHandler {

    fun onEvent(event: StartCurrentBookingActivityEvent?)
}
