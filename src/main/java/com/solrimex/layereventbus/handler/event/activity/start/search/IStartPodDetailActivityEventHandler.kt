/*
 * Declares one callback that receives a possibly null StartPodDetailActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.search

interface IStartPodDetailActivityEventHandler {
    fun onEvent(event: StartPodDetailActivityEvent?)
}
