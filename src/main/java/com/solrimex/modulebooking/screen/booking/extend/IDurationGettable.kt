/*
 * Lets a type report a time span as a start and end pair.
 */
package com.solrimex.modulebooking.screen.booking.extend

import java.time.ZonedDateTime

interface IDurationGettable {
    fun getDuration(): Pair<ZonedDateTime, ZonedDateTime>
}
