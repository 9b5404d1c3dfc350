/*
 * Names the six cost sections that decide how TripCostBreakDownAdapter fills each row.
 */
package com.solrimex.modulebooking.screen.trip.breakdown

enum class TripSectionEnum(private val value: Int) {
    TRIP_SECTION_TIME_DISTANCE(1),
    TRIP_SECTION_DAY_RATE(2),
    TRIP_SECTION_OTHER_CHARGE(3),
    TRIP_SECTION_DISCOUNT(4),
    TRIP_SECTION_TOLL_CHARGE(5),
    TRIP_SECTION_PAYMENT_MADE(6)
}
