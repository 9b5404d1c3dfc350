/*
 * Declares one callback for a possibly null StartOverdueInvoiceEvent, a type imported from the
 * booking package.
 */
package com.solrimex.layereventbus.handler.event.activity.start.invoice

import com.solrimex.layereventbus.handler.event.activity.start.booking.StartOverdueInvoiceEvent

interface IStartOverdueInvoiceEventHandler {
    fun onEvent(event: StartOverdueInvoiceEvent?)
}
