/*
 * Exposes vehicle data from VehicleRepository to observers. Writes run as unawaited jobs on the IO
 * dispatcher in viewModelScope. Reads are liveData builders that emit repository results. A
 * single-vehicle lookup checks storage first, and calls getById through the base class's execute
 * only when nothing is stored.
 */
package com.solrimex.layerviewmodel.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.filter.PodIdFilter
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layerrepository.VehicleRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VehicleViewModel @Inject constructor(private val vehicleRepository: VehicleRepository) :
    BaseViewModel() {

    /**
     * Created on first access; nothing in this class posts to it.
     */
    val vehicleFilteredList: MutableLiveData<Collection<Vehicle>> by lazy {
        MutableLiveData()
    }

    fun insertVehicle(vehicle: Vehicle): Job = viewModelScope.launch(Dispatchers.IO) {
        vehicleRepository.insertVehicle(vehicle)
    }

    fun insertAllVehicle(vehicle: List<Vehicle>): Job = viewModelScope.launch(Dispatchers.IO) {
        vehicleRepository.insertAllVehicle(vehicle)
    }

    fun updateAllVehicle(vehicles: List<Vehicle>, deleted: Boolean): Job =
        viewModelScope.launch(Dispatchers.IO) {
            vehicleRepository.updateAllVehicle(vehicles, deleted)
        }

    fun getVehicleById(vehicleId: Int): LiveData<Vehicle> = liveData {
        // Use the stored vehicle if present, otherwise fetch it and store the first result
        vehicleRepository.getVehicleById(vehicleId)?.let {
            emit(it)
            // Returning here skips the remote fetch, so a stored vehicle is emitted only once.
            return@liveData
        }

        execute {
            vehicleRepository.getById(vehicleId)
        }
            ?.apply {
                this.vehicles?.getOrNull(0)?.let {
                    // The insert runs as its own IO job and is not awaited, so the vehicle can be
                    // emitted before it is stored.
                    insertVehicle(it)
                    emit(it)
                }
            }
    }

    fun getVehicleByFilters(
        podIdFilter: PodIdFilter?,
        typeIds: VehicleTypeFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?
    ): LiveData<List<Vehicle>> = liveData {
        // A null pod filter becomes -1 and a null type filter becomes an empty list, while the
        // feature filter is passed through unchanged, null included.
        emit(
            vehicleRepository.vehicleByFilters(
                podIdFilter?.podId ?: -1,
                typeIds?.typeIds ?: emptyList(),
                vehicleFeatureFilter
            )
        )
    }

    fun getAll(
        lastModifiedSinceHttpDate: String?,
        offset: Int?,
        pageSize: Int?
    ): LiveData<Unit> = liveData(Dispatchers.IO) {
        vehicleRepository.getAll(lastModifiedSinceHttpDate, offset, pageSize)
        // Emitted only after getAll returns, so Unit serves as a completion signal; if getAll
        // throws, nothing is emitted.
        emit(Unit)
    }
}
