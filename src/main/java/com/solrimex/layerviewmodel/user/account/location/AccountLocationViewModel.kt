/*
 * Exposes account location fetch, update, create and delete as LiveData, each running its
 * repository call on the IO dispatcher inside the base class's execute wrapper and emitting that
 * single result.
 */
package com.solrimex.layerviewmodel.user.account.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layerentity.data.account.user.AccountLocation
import com.solrimex.layernetwork.user.account.location.AddAccountLocationRequestBody
import com.solrimex.layernetwork.user.account.location.AddressVerificationResponse
import com.solrimex.layernetwork.user.account.location.UpdateAccountLocationRequestBody
import com.solrimex.layerrepository.user.account.location.AccountLocationRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class AccountLocationViewModel @Inject constructor(
    private val accountLocationRepository: AccountLocationRepository
) : BaseViewModel() {

    /**
     * Declared with a getter, so every read builds a fresh LiveData and starts a new repository
     * fetch once observed; keep the returned instance to avoid repeat requests.
     */
    val locations: LiveData<AccountLocation> get() = liveData(Dispatchers.IO) {
        emit(execute(operation = {
            accountLocationRepository.getLocations()
        }))
    }


    /**
     * Each call returns a new LiveData whose block runs only when observed, so an unobserved
     * result never sends the update.
     */
    fun updateLocation(
        id: String,
        body: UpdateAccountLocationRequestBody
    ): LiveData<AddressVerificationResponse> = liveData(Dispatchers.IO) {
        emit(execute(operation = {
            accountLocationRepository.updateLocation(id, body)
        }))
    }

    fun createLocation(
        body: AddAccountLocationRequestBody
    ): LiveData<AddressVerificationResponse> = liveData(Dispatchers.IO) {
        emit(execute(operation = {
            accountLocationRepository.createLocation(body)
        }))
    }

    fun deleteLocation(
        id: String,
    ): LiveData<AddressVerificationResponse> = liveData(Dispatchers.IO) {
        emit(execute(operation = {
            accountLocationRepository.deleteLocation(id)
        }))
    }
}
