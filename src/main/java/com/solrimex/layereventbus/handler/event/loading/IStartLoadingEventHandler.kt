/*
 * Contract for objects that react to a StartLoadingEvent through onEvent.
 */
package com.solrimex.layereventbus.handler.event.loading

interface IStartLoadingEventHandler {
    fun onEvent(event: StartLoadingEvent)
}
