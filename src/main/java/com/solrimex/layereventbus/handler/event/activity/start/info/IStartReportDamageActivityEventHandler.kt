/*
 * Declares one callback that receives a non-null StartReportDamageActivityEvent, so implementers
 * need no null check.
 */
package com.solrimex.layereventbus.handler.event.activity.start.info

interface IStartReportDamageActivityEventHandler {
    fun onEvent(event: StartReportDamageActivityEvent)
}
