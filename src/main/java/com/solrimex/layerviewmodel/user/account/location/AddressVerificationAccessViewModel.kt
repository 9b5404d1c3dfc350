/*
 * Fetches an address access token through the injected repository and gives the outcome to
 * observers as LiveData, wrapping the repository call in the base class's execute.
 */
package com.solrimex.layerviewmodel.user.account.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.solrimex.layernetwork.user.account.location.address.access.AddressVerificationAccessResponse
import com.solrimex.layerrepository.user.account.location.AddressVerificationAccessRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class AddressVerificationAccessViewModel @Inject constructor(
    private val addressVerificationAccessRepository: AddressVerificationAccessRepository
) : BaseViewModel() {

    /**
     * Each call returns a fresh LiveData whose block runs on the IO dispatcher once it is
     * observed.
     */
    fun addressAccessToken(): LiveData<AddressVerificationAccessResponse> = liveData(Dispatchers.IO) {
        emit(execute { addressVerificationAccessRepository.addressAccessToken() })
    }
}
