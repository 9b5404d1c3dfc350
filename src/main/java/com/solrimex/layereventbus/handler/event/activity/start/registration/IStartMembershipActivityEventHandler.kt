/*
 * Declares one callback that receives a non-null StartMembershipActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.registration

interface IStartMembershipActivityEventHandler {
    fun onEvent(event: StartMembershipActivityEvent)
}
