/*
 * Contract for sending an event object of any type to listeners.
 */
package com.solrimex.layereventbus.handler.event

interface IEventPoster {

    fun postEvent(event: Any)
}
