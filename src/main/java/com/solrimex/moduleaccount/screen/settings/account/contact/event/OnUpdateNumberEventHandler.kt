/*
 * Payload holding one read-only string, newNumber, set once when constructed.
 */
package com.solrimex.moduleaccount.screen.settings.account.contact.event

class OnUpdateNumberEventHandler {
    val newNumber: String

    constructor(newNumber: String) {
        this.newNumber = newNumber
    }

}
