/*
 * Exposes ending a booking as LiveData. The repository call runs inside BaseViewModel's execute,
 * and the block emits only when that call returns a non-null response.
 */
package com.solrimex.layerviewmodel.booking.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layernetwork.booking.end.EndBookingResponse
import com.solrimex.layerrepository.VehicleBookingRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

class EndBookingViewModel @Inject constructor(
    internal val vehicleBookingRepository: VehicleBookingRepository
) : BaseViewModel() {

    fun endBooking(bookingId: Int): LiveData<EndBookingResponse> {
        return liveData {
            execute {
                vehicleBookingRepository.endBooking(bookingId)
            }?.let {
                emit(it)
            }
        }
    }
}
