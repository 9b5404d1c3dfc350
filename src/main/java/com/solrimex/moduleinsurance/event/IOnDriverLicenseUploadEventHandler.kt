/*
 * Handles both driver-license upload step events through overloaded, nullable onEvent methods.
 */
package com.solrimex.moduleinsurance.event

interface IOnDriverLicenseUploadEventHandler {
  fun onEvent(event: OnDriverLicenseUploadStep1Event?)
  fun onEvent(event: OnDriverLicenseUploadStep2Event?)
}
