/*
 * Empty class whose instances act purely as a signal with no data.
 */
package com.solrimex.modulebase.events

class OnTransactionEventHandler
