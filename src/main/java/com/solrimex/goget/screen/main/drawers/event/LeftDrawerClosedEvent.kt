/*
 * Has no members, so a receiver learns only the event's type.
 */
package com.solrimex.goget.screen.main.drawers.event

class LeftDrawerClosedEvent {

}
