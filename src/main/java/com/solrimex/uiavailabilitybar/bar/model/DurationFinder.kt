/*
 * Linear search that returns the first map entry whose Duration contains a date, in the map's
 * iteration order. For a TreeMap that is ascending key order, so overlapping durations resolve to
 * the lowest key.
 */
package com.solrimex.uiavailabilitybar.bar.model

import com.solrimex.utildatetime.Duration
import java.util.Date

class DurationFinder(private val map: Map<Duration, Availability>) {


    fun find(date: Date): Map.Entry<Duration, Availability>? {
        try {
            val iterator = map.entries.iterator()
            var entry: Map.Entry<Duration, Availability>
            while (iterator.hasNext()) {
                entry = iterator.next()
                if (entry.key != null && entry.key.isInDuration(
                        date
                    )
                ) {
                    return entry
                }
            }
        } catch (ex: Exception) {
            // Any exception during the scan is printed and treated as no match, so callers get
            // null.
            ex.printStackTrace()
        }
        return null
    }

}
