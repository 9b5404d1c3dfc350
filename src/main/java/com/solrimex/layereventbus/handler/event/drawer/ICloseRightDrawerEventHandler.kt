/*
 * Contract for objects that react to a CloseRightDrawerEvent through onEvent.
 */
package com.solrimex.layereventbus.handler.event.drawer

interface ICloseRightDrawerEventHandler {
    fun onEvent(event: CloseRightDrawerEvent)
}
