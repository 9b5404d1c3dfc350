/*
 * Callback contract for receiving a nullable selected-insurance change event.
 */
package com.solrimex.moduleinsurance.event

interface IOnSelectedInsuranceChangeEventHandler {
  fun onEvent(event: OnSelectedInsuranceChangeEvent?)
}
