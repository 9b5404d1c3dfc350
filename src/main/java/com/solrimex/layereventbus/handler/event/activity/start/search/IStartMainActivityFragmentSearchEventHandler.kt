/*
 * Declares one callback that receives a possibly null StartMainActivityFragmentSearchEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.search

interface IStartMainActivityFragmentSearchEventHandler {
    fun onEvent(event: StartMainActivityFragmentSearchEvent?)
}
