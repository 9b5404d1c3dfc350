/*
 * Contract for supplying a VehicleBooking, a FindMyCar and a pre-booking message, any of which may
 * be null.
 */
package com.solrimex.modulebooking

import com.solrimex.layerentity.data.FindMyCar
import com.solrimex.layerentity.data.VehicleBooking

interface IVehicleBookingGettable {
    fun getFindMyCar(): FindMyCar?
    fun getMessageBeforeBooking(): String?
    fun getVehicleBooking(): VehicleBooking?
}
