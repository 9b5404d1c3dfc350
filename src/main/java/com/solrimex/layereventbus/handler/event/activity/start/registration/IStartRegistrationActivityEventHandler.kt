/*
 * Declares one callback that receives a non-null StartRegistrationActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.registration

interface IStartRegistrationActivityEventHandler {
    fun onEvent(event: StartRegistrationActivityEvent)
}
