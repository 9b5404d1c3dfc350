/*
 * Handler contract for StartFindMyCarActivityEvent; the default onEvent does nothing, so
 * overriding it is optional.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.find.my.car

interface IStartFindMyCarActivityEventHandler {
    fun onEvent(event: StartFindMyCarActivityEvent) {}
}
