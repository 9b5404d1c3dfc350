/*
 * Callback contract for receivers of a CoachMarkBottomNavigationEvent.
 */
package com.solrimex.modulebase.events

interface IOnCoachMarkBottomNavigationEvent {

    fun onEvent(coachMarkBottomNavigationEvent: CoachMarkBottomNavigationEvent)

}
