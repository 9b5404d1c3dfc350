/*
 * Event with no data, so its type alone is the signal for invoice authorization.
 */
package com.solrimex.layereventbus.handler.event.activity.start.account

class InvoiceAuthorizationEvent()
