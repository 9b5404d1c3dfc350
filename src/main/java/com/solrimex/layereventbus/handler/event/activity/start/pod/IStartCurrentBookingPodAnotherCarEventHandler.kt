/*
 * Declares one callback that receives a possibly null PodAnotherCarActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.pod

interface IStartCurrentBookingPodAnotherCarEventHandler {
    fun onEvent(event: PodAnotherCarActivityEvent?)
}
