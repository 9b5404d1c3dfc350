/*
 * Callback contract for code that reacts to an OnGPSServiceStartedEvent.
 */
package com.solrimex.utilgeolocation.gps.event

interface IOnGPSServiceStartedEventHandler {
    fun onEvent(event: OnGPSServiceStartedEvent)
}
