/*
 * Callback contract for receivers of a CoachMarkMiniAvailabilityBarEvent.
 */
package com.solrimex.modulebase.events

interface IOnCoachMarkMiniAvailabilityBarEvent {

    fun onEvent(coachMarkMiniAvailabilityBarEvent: CoachMarkMiniAvailabilityBarEvent)

}
