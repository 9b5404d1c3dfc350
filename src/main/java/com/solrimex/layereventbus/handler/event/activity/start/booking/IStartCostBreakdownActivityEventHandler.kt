/*
 * Callback for the cost breakdown event; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

interface IStartCostBreakdownActivityEventHandler {

    fun onEvent(event: StartCostBreakdownActivityEvent?)
}
