/*
 * Wraps four driver-license repository calls (upload, country list, state list, current info) as
 * LiveData for the UI. Each method builds a new liveData coroutine block that runs the repository
 * call through the inherited execute helper and emits at most one value.
 */
package com.solrimex.layerviewmodel.driverlicense

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layernetwork.driverlicense.DriverLicenseCountryResponse
import com.solrimex.layernetwork.driverlicense.DriverLicenseInfoResponse
import com.solrimex.layernetwork.driverlicense.DriverLicenseStatesResponse
import com.solrimex.layernetwork.driverlicense.DriverLicenseUploadResponse
import com.solrimex.layerrepository.DriverLicenseRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

class DriverLicenseViewModel @Inject constructor(internal val driverLicenseRepository: DriverLicenseRepository) :
    BaseViewModel() {

    /**
     * A null result from execute emits nothing, so observers get no value rather than null; every
     * method below follows this pattern.
     */
    fun updateDriverLicense(savedBundle: Bundle): LiveData<DriverLicenseUploadResponse> = liveData {
        execute {
            driverLicenseRepository.updateDriverInfo(savedBundle)
        }?.let {
            emit(it)
        }
    }

    fun getDLCountryList(): LiveData<DriverLicenseCountryResponse> = liveData {
        execute {
            driverLicenseRepository.getDriverLicenseCountryList()
        }?.let {
            emit(it)
        }
    }

    /**
     * countryCode goes to the repository unchanged.
     */
    fun getDLStateList(countryCode: String): LiveData<DriverLicenseStatesResponse> = liveData {
        execute {
            driverLicenseRepository.getDriverLicenseStateList(countryCode)
        }?.let {
            emit(it)
        }
    }

    fun getDriverLicenseInfo(): LiveData<DriverLicenseInfoResponse> = liveData {
        execute {
            driverLicenseRepository.getDriverLicenseInfo()
        }?.let {
            emit(it)
        }
    }


}
