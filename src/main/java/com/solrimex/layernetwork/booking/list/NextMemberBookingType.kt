/*
 * Maps integer booking-type codes to constants, and fromInt falls back to TYPE_NO_BOOKING for
 * unmatched codes such as 0.
 */
package com.solrimex.layernetwork.booking.list

enum class NextMemberBookingType(val value: Int) {
    TYPE_BACK_TO_BACK(1),
    TYPE_IN_NEXT_24_HOURS(2),
    TYPE_NO_BOOKING(3),
    TYPE_BACK_TO_BACK_BY_SAME_DRIVER(4);

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = NextMemberBookingType.values().firstOrNull { it.value == value } ?: TYPE_NO_BOOKING
    }
}
