/*
 * Contract for receiving an OnUpdateAddressEventHandler instance through onEvent.
 */
package com.solrimex.moduleaccount.screen.settings.account.contact.event

interface IOnUpdateAddressEventHandler {
    fun onEvent(event: OnUpdateAddressEventHandler)
}
