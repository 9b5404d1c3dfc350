/*
 * Declares one callback that receives a possibly null StartVehicleDetailActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.search

interface IStartVehicleDetailActivityEventHandler {
    fun onEvent(event: StartVehicleDetailActivityEvent?)
}
