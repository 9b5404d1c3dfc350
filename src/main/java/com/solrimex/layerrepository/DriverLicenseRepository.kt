/*
 * Forwards driver-licence requests to the injected remote service. These cover the country list, a
 * country's state list, the current licence info, and an update built from a Bundle. Each Response
 * is returned unprocessed and nothing is cached, so every call reaches the service.
 */
package com.solrimex.layerrepository

import android.os.Bundle
import com.solrimex.layernetwork.driverlicense.DriverLicenseCountryResponse
import com.solrimex.layernetwork.driverlicense.DriverLicenseInfoResponse
import com.solrimex.layernetwork.driverlicense.DriverLicenseRemoteService
import com.solrimex.layernetwork.driverlicense.DriverLicenseStatesResponse
import com.solrimex.layernetwork.driverlicense.DriverLicenseUploadResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class DriverLicenseRepository @Inject constructor(private val driverLicenseRemoteService: DriverLicenseRemoteService) {

    suspend fun getDriverLicenseCountryList(): Response<DriverLicenseCountryResponse> =
        driverLicenseRemoteService.getCountryList()

    /**
     * countryCode is passed through without validation.
     */
    suspend fun getDriverLicenseStateList(countryCode: String): Response<DriverLicenseStatesResponse> =
        driverLicenseRemoteService.getStateList(countryCode)

    suspend fun getDriverLicenseInfo(): Response<DriverLicenseInfoResponse> =
        driverLicenseRemoteService.getDLInfo()

    /**
     * The Bundle is handed over whole, and the service decides which keys it reads.
     */
    suspend fun updateDriverInfo(savedBundle: Bundle) : Response<DriverLicenseUploadResponse> =
        driverLicenseRemoteService.updateDriverInfo(savedBundle)
}
