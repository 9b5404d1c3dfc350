/*
 * Turns a flat list of vehicle bookings into one sorted map per vehicle id, keyed by booked time
 * span with the availability shown for that span. A second method reads a vehicle's map back with
 * an empty fallback. Bookings are grouped in list order, and each booking with both times set adds
 * one entry under its vehicle.
 */
package com.solrimex.modulesearch.screen.search.result.util

import com.solrimex.layerentity.data.BookingTimeSlotAvailability
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.utildatetime.Duration

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

object VehicleIdAvailabilityMapStaticFactory {
    @JvmStatic
    fun getAvailabilityMapFrom(
        vehicleIdMap: Map<Int, TreeMap<Duration, Availability>>,
        vehicleId: Int
    ): TreeMap<Duration, Availability> {
        // An unknown id gets a new empty TreeMap that is not stored, so anything put into it is
        // lost.
        return vehicleIdMap[vehicleId] ?: TreeMap()
    }

    @JvmStatic
    fun getVehicleIdAvailabilityMap(vehicleBookings: List<VehicleBooking>): Map<Int, TreeMap<Duration, Availability>> {
        val availabilityMap = hashMapOf<Int, TreeMap<Duration, Availability>>()

        // Every booking creates its vehicle's map, even one without times, so such a vehicle
        // appears in the result with an empty map.
        vehicleBookings.forEach { vehicleBooking ->
            val availabilityForVehicle = if (availabilityMap.containsKey(vehicleBooking.vehicleId)) {
                availabilityMap[vehicleBooking.vehicleId]
            } else {
                val treeMap = TreeMap<Duration, Availability>()

                availabilityMap[vehicleBooking.vehicleId as Int] = treeMap

                treeMap
            }

            if (vehicleBooking.startTime != null && vehicleBooking.endTime != null) {
                // A null state is looked up as -1; any result of fromId that is not one of the
                // listed cases falls to AVAILABLE.
                val state = when (BookingTimeSlotAvailability.fromId(vehicleBooking.state ?: -1)) {
                    BookingTimeSlotAvailability.Booked -> {
                        Availability.OCCUPIED_BY_OTHERS
                    }

                    BookingTimeSlotAvailability.BookedByAccount -> {
                        Availability.OCCUPIED_BY_GROUP
                    }

                    BookingTimeSlotAvailability.BookedByYou -> {
                        Availability.OCCUPIED_BY_ME
                    }

                    // Error and CacheExpired slots are shown as taken by others rather than as
                    // free.
                    BookingTimeSlotAvailability.Error -> {
                        Availability.OCCUPIED_BY_OTHERS
                    }

                    BookingTimeSlotAvailability.CacheExpired -> {
                        Availability.OCCUPIED_BY_OTHERS
                    }

                    else -> {
                        Availability.AVAILABLE
                    }
                }

                // A second booking whose Duration the TreeMap sees as equal to an earlier one
                // replaces that entry's state.
                availabilityForVehicle?.put(
                    Duration(
                        vehicleBooking.startTime?.let {
                            // The pattern expects a numeric zone offset such as +1000. Text that
                            // does not match makes parse throw ParseException, which ends the
                            // whole method rather than skipping the booking.
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ssZ",
                                Locale.US
                            ).parse(it)
                        } ?: Date(),
                        vehicleBooking.endTime?.let {
                            SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ssZ",
                                Locale.US
                            ).parse(it)
                        } ?: Date(),
                    ), state
                )
            }
        }

        return availabilityMap
    }
}
