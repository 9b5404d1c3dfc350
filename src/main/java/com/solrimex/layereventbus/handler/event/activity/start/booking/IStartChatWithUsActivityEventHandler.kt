/*
 * Callback for the chat-with-us event; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

interface IStartChatWithUsActivityEventHandler {

    fun onEvent(event: StartChatWithUSActivityEvent?)
}
