/*
 * Receives login events; implementations must accept a null event.
 */
package com.solrimex.layerviewmodel.login.event

interface ILoginEventHandler {

    fun onEvent(event: LoginEvent?)
}
