/*
 * Callback for invoice authorization; unlike most handlers here, its event parameter is non-null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.account

interface IStartInvoiceAuthorizationEventHandler {

    fun onEvent(event: InvoiceAuthorizationEvent)
}
