/*
 * Callback contract for receiving a nullable open-damage-cover event.
 */
package com.solrimex.moduleinsurance.event

interface IOnOpenDamageCoverEventHandler {
  fun onEvent(event: OnOpenDamageCoverEvent?)
}
