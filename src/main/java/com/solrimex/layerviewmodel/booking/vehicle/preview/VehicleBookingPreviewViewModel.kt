/*
 * Runs vehicle booking preview requests on an IO coroutine in the view model scope and publishes
 * each non-null result to one shared LiveData, so create and update feed the same observers and
 * the last posted result stays.
 */
package com.solrimex.layerviewmodel.booking.vehicle.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import com.solrimex.layerrepository.VehicleBookingPreviewRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VehicleBookingPreviewViewModel @Inject constructor(
    private val vehicleBookingPreviewRepository: VehicleBookingPreviewRepository
) : BaseViewModel() {

    /**
     * Created on first access and shared by create and update.
     */
    val vehicleBookingResponse by lazy { MutableLiveData<VehicleBookingResponse>() }

    /**
     * Returns the launched Job so callers can cancel or join it; clearing the view model also
     * cancels it.
     */
    fun create(podId: Int, vehicleId: Int, startTime: String?, endTime: String?, location: LatLng?, promoCode: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val response = execute { vehicleBookingPreviewRepository.create(podId, vehicleId, startTime, endTime, location, promoCode) }
            // postValue is needed because this runs on an IO thread; a null result leaves the
            // current value and notifies no one.
            response?.let { vehicleBookingResponse.postValue(it) }
        }
    }

    fun update(podId: Int, bookingId: Int, vehicleId: Int, startTime: String?, endTime: String?, location: LatLng?, promoCode: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val response = execute { vehicleBookingPreviewRepository.update(podId, bookingId, vehicleId, startTime, endTime, location, promoCode) }
            // Posts to the same LiveData as create, so observers cannot tell which call produced a
            // value.
            response?.let { vehicleBookingResponse.postValue(it) }
        }
    }
}
