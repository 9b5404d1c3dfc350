/*
 * Receives a start and end time pair and whether that pair changed.
 */
package com.solrimex.modulebooking.screen.booking

import java.time.ZonedDateTime

interface IOnDurationChangeListener {
    fun onDurationChanged(startTime: ZonedDateTime?, endTime: ZonedDateTime?, isChanged: Boolean)
}
