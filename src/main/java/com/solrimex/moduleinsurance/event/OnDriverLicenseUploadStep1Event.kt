/*
 * Event carrying a possibly null driver-license info response for step one.
 */
package com.solrimex.moduleinsurance.event

import com.solrimex.layernetwork.driverlicense.DriverLicenseInfoResponse

class OnDriverLicenseUploadStep1Event constructor (val driverLicenseInfoResponse: DriverLicenseInfoResponse?)
