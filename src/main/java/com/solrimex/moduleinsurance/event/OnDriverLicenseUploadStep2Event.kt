package com.solrimex.moduleinsurance.event

import android.os.Bundle

/**
 * Carries the step 1 answers (keys read by DriverLicenseUpdateStep2Fragment) to step 2.
 */
class OnDriverLicenseUploadStep2Event constructor (val bundle: Bundle?)
