/*
 * Gives handlers register and unregister methods that subscribe the handler object itself to
 * whichever EventBus the caller passes in, so subclasses only declare their subscriber methods.
 */
package com.solrimex.layereventbus.handler.event

import org.greenrobot.eventbus.EventBus

abstract class BaseEventHandler : IEventHandler {

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }

}
