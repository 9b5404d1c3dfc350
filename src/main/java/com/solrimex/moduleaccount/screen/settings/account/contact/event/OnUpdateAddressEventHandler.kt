/*
 * Empty payload type that is built with no arguments and carries no data.
 */
package com.solrimex.moduleaccount.screen.settings.account.contact.event

class OnUpdateAddressEventHandler {
    constructor()
}
