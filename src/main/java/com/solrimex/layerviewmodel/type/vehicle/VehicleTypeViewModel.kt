/*
 * Serves vehicle types from a repository to the UI. The id lookups and the cached vehicleTypeList
 * pass straight through to the repository. Both getAll variants fetch through BaseViewModel's
 * execute, write any non-null list back to the repository, and then publish the response.
 */
package com.solrimex.layerviewmodel.type.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layernetwork.type.vehicle.VehicleTypeResponse
import com.solrimex.layerrepository.VehicleTypeRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleTypeViewModel @Inject constructor(
    private val vehicleTypeRepository: VehicleTypeRepository
) : BaseViewModel() {

    val vehicleTypeList = vehicleTypeRepository.vehicleTypeList

    val vehicleTypes: MutableLiveData<List<VehicleType?>?> by lazy {
        MutableLiveData<List<VehicleType?>?>()
    }

    /**
     * This starts its own IO coroutine, so callers go on to publish without waiting for the write
     * to finish.
     */
    private fun updateAllVehicleType(vehicleTypeList: List<VehicleType>) =
        viewModelScope.launch(Dispatchers.IO) {
            vehicleTypeRepository.updateAllVehicleType(vehicleTypeList)
        }

    fun getVehicleTypeById(vehicleTypeId: Int): LiveData<VehicleType> {
        return vehicleTypeRepository.getVehicleTypeById(vehicleTypeId)
    }

    suspend fun vehicleTypeById(vehicleTypeId: Int): VehicleType? {
        return vehicleTypeRepository.vehicleTypeById(vehicleTypeId)
    }

    // Fetches the vehicle types, stores them locally and publishes them through vehicleTypes.
    fun getAll(planId: Int?)  =
        viewModelScope.launch(Dispatchers.IO) {
            // When execute yields null, nothing is stored or posted, and vehicleTypes keeps its
            // previous value.
            execute { vehicleTypeRepository.getAll(planId) }?.let { response ->
                response.vehicleTypes?.let { types ->
                    updateAllVehicleType(types)
                }
                // This uses postValue because it runs on an IO thread, and it posts a null list as
                // well.
                vehicleTypes.postValue(response.vehicleTypes)
            }
        }

    fun getAll() : LiveData<VehicleTypeResponse?>? {
        // The block runs once the returned LiveData gets an active observer.
        return liveData {
            execute { vehicleTypeRepository.getAll() }?.let { response ->
                response.vehicleTypes?.let { types ->
                    updateAllVehicleType(types)
                }
                // The response is emitted even when its vehicleTypes is null.
                emit(response)
            }
        }
    }

}
