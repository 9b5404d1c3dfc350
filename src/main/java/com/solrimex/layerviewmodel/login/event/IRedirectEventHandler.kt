/*
 * Receives redirect events; the event argument here is never null.
 */
package com.solrimex.layerviewmodel.login.event

interface IRedirectEventHandler {

    fun onEvent(event: RedirectEvent)
}
