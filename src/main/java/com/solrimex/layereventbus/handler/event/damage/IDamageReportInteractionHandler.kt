/*
 * Callback reporting whether a damage report request succeeded, with a message.
 */
package com.solrimex.layereventbus.handler.event.damage

interface IDamageReportInteractionHandler {
    fun zenDeskRequestResult(success : Boolean, message : String)
}
