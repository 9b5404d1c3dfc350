/*
 * Callback for the request to open another account screen; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.account

interface IStartAnotherAccountActivityEventHandler {

    fun onEvent(event: StartAnotherAccountActivityEvent?)
}
