/*
 * Callback that receives the new start and end times whenever an extension changes.
 */
package com.solrimex.modulebooking.screen.booking.extend

import java.time.ZonedDateTime

interface IExtensionTimeChangeHandler {

    fun onExtensionTimeChanged(startTime: ZonedDateTime, endTime: ZonedDateTime)
}
