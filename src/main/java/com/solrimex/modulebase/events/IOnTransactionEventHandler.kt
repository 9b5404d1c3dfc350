/*
 * Callback contract receiving an OnTransactionEventHandler, which itself carries no data.
 */
package com.solrimex.modulebase.events

interface IOnTransactionEventHandler {

    fun onEvent(event: OnTransactionEventHandler)

}
