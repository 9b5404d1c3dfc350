/*
 * Receives logout events; implementations must accept a null event.
 */
package com.solrimex.layerviewmodel.login.event

interface ILogoutEventHandler {

    fun onEvent(event: LogoutEvent?)
}
