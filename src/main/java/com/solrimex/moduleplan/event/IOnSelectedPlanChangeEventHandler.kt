/*
 * Callback contract for receiving a non-null plan selection change.
 */
package com.solrimex.moduleplan.event

interface IOnSelectedPlanChangeEventHandler {
  fun onEvent(event: OnSelectedPlanChangeEvent)
}
