/*
 * Contract for objects that react to an OpenRightDrawerEvent through onEvent.
 */
package com.solrimex.layereventbus.handler.event.drawer

interface IOpenRightDrawerEventHandler {
    fun onEvent(event: OpenRightDrawerEvent)
}
