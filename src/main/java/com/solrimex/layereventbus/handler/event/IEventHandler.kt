/*
 * Contract for subscribers that attach to and detach from an EventBus supplied by the caller
 * rather than one they hold.
 */
package com.solrimex.layereventbus.handler.event

import org.greenrobot.eventbus.EventBus

interface IEventHandler {

    fun register(eventBus: EventBus)
    fun unregister(eventBus: EventBus)
}
