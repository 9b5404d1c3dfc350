/*
 * Handler contract whose onEvent takes a LeftDrawerClosedEvent.
 */
package com.solrimex.goget.screen.main.drawers.event

interface ILeftDrawerClosedEventHandler {
    fun onEvent(event: LeftDrawerClosedEvent)
}
