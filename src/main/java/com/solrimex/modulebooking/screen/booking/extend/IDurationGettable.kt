package com.solrimex.modulebooking.screen.booking.extend

import java.time.ZonedDateTime

interface IDurationGettable {
    /**
     * The end time may be null, and so may the whole pair.
     */
    val duration: Pair<ZonedDateTime, ZonedDateTime?>?
}
