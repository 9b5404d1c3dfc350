package com.solrimex.modulebooking.screen.pod.alert

/**
 * The two outcomes the opening-hours dialog reports to its listener.
 */
enum class PodOpeningHoursChoice {
    FIND_ANOTHER_POD,
    MAKE_BOOKING
}
