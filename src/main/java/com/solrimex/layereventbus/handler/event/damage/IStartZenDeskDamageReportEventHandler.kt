/*
 * Contract for receiving StartZenDeskDamageReportEvent with its report data and listener.
 */
package com.solrimex.layereventbus.handler.event.damage

interface IStartZenDeskDamageReportEventHandler {
    fun onEvent(event: StartZenDeskDamageReportEvent)
}
