/*
 * Callback for the request to open the login screen; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.account

interface IStartLoginActivityEventHandler {

    fun onEvent(event: StartLoginActivityEvent?)
}
