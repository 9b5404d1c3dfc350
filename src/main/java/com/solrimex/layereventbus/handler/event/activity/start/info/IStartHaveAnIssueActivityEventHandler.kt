/*
 * Declares one callback, onEvent, that receives a possibly null StartHaveAnIssueActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.info

interface IStartHaveAnIssueActivityEventHandler {
    fun onEvent(event: StartHaveAnIssueActivityEvent?)
}
