/*
 * Start event for creating a booking. Unlike its nullable base fields, it requires non-null start
 * and end time strings, which it forwards unchanged.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking.processing

import android.app.Activity

import com.solrimex.layerentity.data.VehicleBooking

class StartBookingCreatingActivityEvent(activity: Activity, booking: VehicleBooking?, textBookingProcessing: String?, startTime: String, endTime: String) : StartBookingProcessingActivityEvent(activity, booking, textBookingProcessing, startTime, endTime)
