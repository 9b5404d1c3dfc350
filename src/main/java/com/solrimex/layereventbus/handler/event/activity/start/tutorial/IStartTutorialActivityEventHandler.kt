/*
 * Contract for receiving a start-tutorial event, which may arrive as null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.tutorial

interface IStartTutorialActivityEventHandler {
    fun onEvent(event: StartTutorialActivityEvent?)
}
