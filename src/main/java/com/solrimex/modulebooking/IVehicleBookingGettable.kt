package com.solrimex.modulebooking

import com.solrimex.layerentity.data.FindMyCar
import com.solrimex.layerentity.data.VehicleBooking

/**
 * Implemented by screens that expose booking data; every member may be null.
 */
interface IVehicleBookingGettable {
    val findMyCar: FindMyCar?
    val messageBeforeBooking: String?
    val vehicleBooking: VehicleBooking?
}
