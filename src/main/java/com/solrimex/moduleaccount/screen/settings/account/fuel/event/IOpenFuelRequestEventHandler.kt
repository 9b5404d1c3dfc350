/*
 * Declares a single callback that receives a nullable OnOpenFuelRequestEvent.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel.event

interface IOpenFuelRequestEventHandler {
    fun onEvent(event: OnOpenFuelRequestEvent?)
}
