/*
 * Declares one callback that receives a possibly null StartZenDeskSupportActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.info.zendesk

interface IStartZenDeskSupportActivityEventHandler {
    fun onEvent(event: StartZenDeskSupportActivityEvent?)
}
