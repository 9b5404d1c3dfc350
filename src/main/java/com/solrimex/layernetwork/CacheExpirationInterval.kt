/*
 * Holds cache lifetimes in milliseconds: three fixed private spans of five minutes, one hour and
 * one day, plus public, writable per-type intervals that all start at one day.
 */
package com.solrimex.layernetwork

import java.util.concurrent.TimeUnit

object CacheExpirationInterval {
    private val INTERVAL_SHORT = TimeUnit.MINUTES.toMillis(5)
    private val INTERVAL_MEDIUM = TimeUnit.HOURS.toMillis(1)
    private val INTERVAL_LONG = TimeUnit.DAYS.toMillis(1)
    var INTERVAL_BOOKING_TYPE = INTERVAL_LONG
    var INTERVAL_VEHICLE_FEATURE = INTERVAL_LONG
    var INTERVAL_VEHICLE_TYPE = INTERVAL_LONG
    var INTERVAL_PLAN = INTERVAL_LONG
    var INTERVAL_INSURANCE = INTERVAL_LONG
}
