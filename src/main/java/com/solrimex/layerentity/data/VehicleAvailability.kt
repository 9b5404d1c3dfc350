/*
 * Maps the integer codes 1, 2 and 3 onto vehicle availability states.
 */
package com.solrimex.layerentity.data

enum class VehicleAvailability(val value: Int) {
    VEHICLE_AVAILABLE(1), VEHICLE_NOT_AVAILABLE(2), VEHICLE_NO_INFORMATION(3);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): VehicleAvailability {
            return VehicleAvailability.values()
                .find { status -> status.value == value } ?: VEHICLE_NO_INFORMATION
        }
    }
}
