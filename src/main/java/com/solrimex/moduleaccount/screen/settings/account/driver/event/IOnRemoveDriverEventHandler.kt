package com.solrimex.moduleaccount.screen.settings.account.driver.event

interface IOnRemoveDriverEventHandler {
    /**
     * The event parameter is nullable, so implementations must handle a null event.
     */
    fun onEvent(event: OnRemoveDriverEventHandler?)
}
