/*
 * Contract for owners that accept IEventHandler instances to add and later remove.
 */
package com.solrimex.layereventbus.handler.event

interface IEventHandlerManageable {

    fun addEventHandler(eventHandler: IEventHandler)
    fun removeEventHandler(eventHandler: IEventHandler)
}
