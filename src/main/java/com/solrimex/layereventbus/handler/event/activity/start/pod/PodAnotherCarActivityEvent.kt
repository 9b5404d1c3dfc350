/*
 * Event that passes its Activity to BaseStartActivityEvent and carries a VehicleBooking and a
 * ParkingInstructionResponse, so handlers must check both for null before use.
 */
package com.solrimex.layereventbus.handler.event.activity.start.pod

import android.app.Activity

import com.solrimex.layerentity.data.ParkingInstructionResponse
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class PodAnotherCarActivityEvent(
    activity: Activity,
    val booking: VehicleBooking?,
    val parkingInstructions: ParkingInstructionResponse?
) : BaseStartActivityEvent(activity)
