/*
 * Loads vehicle features into an observable LiveData, reading the repository's local list first
 * and falling back to the repository's getAll call when that list is null or empty. Each method
 * launches a coroutine in viewModelScope on the IO dispatcher, so results are published with
 * postValue.
 */
package com.solrimex.layerviewmodel.feature.vehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solrimex.layerentity.data.VehicleFeature
import com.solrimex.layerrepository.VehicleFeatureRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleFeatureViewModel @Inject constructor(
    private val vehicleFeatureRepository: VehicleFeatureRepository
) : BaseViewModel() {
    /**
     * Created on first access; postValue is required because every write comes from an IO
     * coroutine.
     */
    val vehicleFeatures by lazy { MutableLiveData<List<VehicleFeature>>() }

    /**
     * Returns the launched Job, so callers can join or cancel the write.
     */
    fun insertAllVehicleFeature(vehicleFeature: List<VehicleFeature>) =
        viewModelScope.launch(Dispatchers.IO) {
            vehicleFeatureRepository.insertAllVehicleFeature(vehicleFeature)
        }

    fun updateAllVehicleFeature(vehicleFeature: List<VehicleFeature>) =
        viewModelScope.launch(Dispatchers.IO) {
            vehicleFeatureRepository.updateAllVehicleFeature(vehicleFeature)
        }

    fun getAll() = viewModelScope.launch(Dispatchers.IO) {
        val getAllVehicleFeatureResult = vehicleFeatureRepository.getAllVehicleFeatureList()
        if (!getAllVehicleFeatureResult.isNullOrEmpty()) {
            vehicleFeatures.postValue(getAllVehicleFeatureResult)
        }else{
            // Nothing stored locally, so fetch from the server
            execute { vehicleFeatureRepository.getAll() }?.let { vehicleFeatureResponse ->
                vehicleFeatureResponse.vehicleFeatures?.let { features ->
                    updateAllVehicleFeature(features)
                    // updateAllVehicleFeature launches its own coroutine, so this post does not
                    // wait for storage to finish.
                    vehicleFeatures.postValue(features)
                }
            }
        }
    }

    /**
     * Skips the local check and always fetches; when execute yields null or the list is null,
     * nothing is posted.
     */
    fun setAll() = viewModelScope.launch(Dispatchers.IO) {
        execute { vehicleFeatureRepository.getAll() }?.let { vehicleFeatureResponse ->
            vehicleFeatureResponse.vehicleFeatures?.let { features ->
                updateAllVehicleFeature(features)
                vehicleFeatures.postValue(features)
            }
        }
    }
}
