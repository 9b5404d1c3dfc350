/*
 * Handler contract whose onEvent takes a LeftDrawerOpenedEvent.
 */
package com.solrimex.goget.screen.main.drawers.event

interface ILeftDrawerOpenedEventHandler {
    fun onEvent(event: LeftDrawerOpenedEvent)
}
