/*
 * Lists the screens in which a vehicle warning can appear.
 */
package com.solrimex.uipodwarningview

enum class VehicleWarningContext {
    CURRENT_BOOKING,
    BOOKING_DETAILS,
    POD_INFO,
    CONFIRM_BOOKING,
    FIND_MY_CAR
}
