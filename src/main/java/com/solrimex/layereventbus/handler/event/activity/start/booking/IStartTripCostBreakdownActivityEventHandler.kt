/*
 * Callback for the trip cost breakdown event; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

interface IStartTripCostBreakdownActivityEventHandler {

    fun onEvent(event: StartTripCostBreakdownActivityEvent?)
}
