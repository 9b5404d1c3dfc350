/*
 * Contract for receiving an OnUpdateNumberEventHandler, which carries a new number, through
 * onEvent.
 */
package com.solrimex.moduleaccount.screen.settings.account.contact.event

interface IOnUpdateNumberEventHandler {
    fun onEvent(event: OnUpdateNumberEventHandler)
}
