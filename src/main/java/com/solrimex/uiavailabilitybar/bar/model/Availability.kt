/*
 * States a time slot can show: AVAILABLE, or occupied by me, by a group or by others.
 */
package com.solrimex.uiavailabilitybar.bar.model

enum class Availability {
    AVAILABLE,
    OCCUPIED_BY_ME,
    OCCUPIED_BY_GROUP,
    OCCUPIED_BY_OTHERS
}
