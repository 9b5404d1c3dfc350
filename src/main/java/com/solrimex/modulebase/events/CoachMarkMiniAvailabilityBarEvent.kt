/*
 * Event payload wrapping a single nullable view reference.
 */
package com.solrimex.modulebase.events

import android.view.View

class CoachMarkMiniAvailabilityBarEvent(
    val view: View?
)
