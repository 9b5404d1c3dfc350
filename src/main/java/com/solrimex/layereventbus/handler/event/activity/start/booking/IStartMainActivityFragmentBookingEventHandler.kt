/*
 * Callback for the main activity booking fragment event; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

interface IStartMainActivityFragmentBookingEventHandler {

    fun onEvent(event: StartMainActivityFragmentBookingEvent?)
}
