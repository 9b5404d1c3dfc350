/*
 * Contract for objects that can hand an EventBus to their collaborators.
 */
package com.solrimex.layereventbus.handler.event

import org.greenrobot.eventbus.EventBus

interface IEventBusGettable {

    fun getEventBus(): EventBus
}
