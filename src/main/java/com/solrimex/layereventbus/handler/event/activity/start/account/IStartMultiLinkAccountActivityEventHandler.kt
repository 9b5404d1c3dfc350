/*
 * Callback for the multi-link account request; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.account

interface IStartMultiLinkAccountActivityEventHandler {

    fun onEvent(event: StartMultiLinkAccountActivityEvent?)
}
