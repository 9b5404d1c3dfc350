/*
 * Contract for objects that react to a StopLoadingEvent through onEvent.
 */
package com.solrimex.layereventbus.handler.event.loading

interface IStopLoadingEventHandler{
    fun onEvent(event: StopLoadingEvent)
}
