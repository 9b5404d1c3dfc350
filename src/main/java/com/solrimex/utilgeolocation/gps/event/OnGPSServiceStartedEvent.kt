/*
 * Carries the location known when the GPS service started; it may be null.
 */
package com.solrimex.utilgeolocation.gps.event

import android.location.Location

class OnGPSServiceStartedEvent(
    val lastLocation: Location?
)
