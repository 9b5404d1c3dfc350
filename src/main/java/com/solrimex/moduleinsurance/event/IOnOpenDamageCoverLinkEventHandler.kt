/*
 * Callback contract for receiving a nullable event that carries a damage cover link.
 */
package com.solrimex.moduleinsurance.event

interface IOnOpenDamageCoverLinkEventHandler {
  fun onEvent(event: OnOpenDamageCoverLinkEvent?)
}
