/*
 * Mutable event that describes a pod view: its id, an optional booking window, filters, location,
 * vehicle clickability, whether it came from the map, and a list of bookings. The primary
 * constructor gives defaults to every parameter except activity, podId and vehicleBooking. Three
 * secondary constructors cover common call shapes; the first two supply an empty ArrayList for
 * vehicleBooking.
 */
package com.solrimex.layereventbus.handler.event.activity.start.search

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleLocation
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

import java.util.ArrayList
import java.util.Date

class StartPodDetailActivityEvent @JvmOverloads constructor(
    activity: Activity,
    var podId: Int?,
    var isVehicleClickable: Boolean = false,
    var distanceInMetres: Int = DEFAULT_DISTANCE,
    var bookingStartTime: Date? = DEFAULT_BOOKING_START_TIME,
    var bookingEndTime: Date? = DEFAULT_BOOKING_START_TIME,
    var vehicleFeatureFilter: VehicleFeatureFilter? = null,
    var vehicleTypeFilter: VehicleTypeFilter? = null,
    var vehicleLocation: VehicleLocation? = null,
    var isFromMap: Boolean = false,
    var vehicleBooking: List<VehicleBooking>
) : BaseStartActivityEvent(activity) {

    companion object {
        /**
         * Used as the distance whenever a caller passes none.
         */
        const val DEFAULT_DISTANCE = -1
        val DEFAULT_BOOKING_START_TIME: Date? = null
    }

    /**
     * This constructor leaves clickability false, distance -1 and both times null.
     */
    @JvmOverloads
    constructor(activity: Activity,
                podId: Int?,
                vehicleLocation: VehicleLocation?,
                isFromMap: Boolean)
            : this(activity, podId, vehicleLocation = vehicleLocation, isFromMap = isFromMap, vehicleBooking = ArrayList())

    @JvmOverloads
    constructor(activity: Activity, podId: Int?, vehicleClickable: Boolean, vehicleLocation: VehicleLocation?, isFromMap: Boolean)
            : this(activity, podId, isVehicleClickable = vehicleClickable, vehicleLocation = vehicleLocation, isFromMap = isFromMap, vehicleBooking = ArrayList())

    /**
     * This is the only secondary constructor that takes the caller's booking list and time window.
     */
    @JvmOverloads
    constructor(activity: Activity, podId: Int?, startTime: Date?, endTime: Date?, vehicleClickable: Boolean, isFromMap: Boolean, vehicleBooking: List<VehicleBooking>)
            : this(activity, podId, bookingStartTime = startTime, bookingEndTime = endTime, isVehicleClickable = vehicleClickable, isFromMap = isFromMap, vehicleBooking = vehicleBooking)
}
