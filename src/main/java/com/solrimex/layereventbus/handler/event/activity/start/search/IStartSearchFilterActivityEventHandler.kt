/*
 * Declares one callback that receives a possibly null StartSearchFilterActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.search

interface IStartSearchFilterActivityEventHandler {
    fun onEvent(event: StartSearchFilterActivityEvent?)
}
