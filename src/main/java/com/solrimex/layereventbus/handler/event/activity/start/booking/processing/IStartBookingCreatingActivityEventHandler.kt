/*
 * Handler contract for StartBookingCreatingActivityEvent; onEvent has no default body and accepts
 * a null event.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.processing

interface IStartBookingCreatingActivityEventHandler{
    fun onEvent(event: StartBookingCreatingActivityEvent?)
}
