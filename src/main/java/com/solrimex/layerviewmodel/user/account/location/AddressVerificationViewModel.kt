/*
 * Verifies an address with a token through the injected repository, exposing the single outcome of
 * the base class's execute as LiveData.
 */
package com.solrimex.layerviewmodel.user.account.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.solrimex.layernetwork.user.account.location.address.AddressVerificationResponse
import com.solrimex.layerrepository.user.account.location.AddressVerificationRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class AddressVerificationViewModel @Inject constructor(
    private val addressVerificationRepository: AddressVerificationRepository
) : BaseViewModel() {

    /**
     * Both arguments may be null and are passed through unchanged; the request runs only after the
     * returned LiveData gets an active observer.
     */
    fun addressVerification(address: String?, token: String?): LiveData<AddressVerificationResponse> = liveData(Dispatchers.IO) {
        emit(execute { addressVerificationRepository.addressVerification(address, token) })
    }
}
