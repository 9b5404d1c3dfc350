/*
 * Wraps vehicle booking repository calls as LiveData for a screen, each call running its
 * repository work through the inherited execute helper. Search and single-booking lookups then
 * enrich the result: for each pod distance the pod is loaded by id, its vehicles are loaded and
 * attached, and pods left with no vehicles are dropped. The two getAll overloads share that step
 * through handleResponse, while getById repeats it without vehicle filters. podTimeZone is the one
 * piece of state written here, filled asynchronously by getPodTimeZone rather than returned.
 */
package com.solrimex.layerviewmodel.booking.vehicle.current

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.PodDistance
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.LocationFilter
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.Pagination
import com.solrimex.layerentity.filter.PodIdFilter
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleIdFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingServiceResult
import com.solrimex.layerrepository.PodRepository
import com.solrimex.layerrepository.VehicleBookingRepository
import com.solrimex.layerrepository.VehicleRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class VehicleBookingViewModel @Inject constructor(
    private val vehicleBookingRepository: VehicleBookingRepository,
    private val vehicleRepository: VehicleRepository,
    private val podRepository: PodRepository
) : BaseViewModel() {

    val currentVehicleBooking by lazy { MutableLiveData<VehicleBooking>() }

    /**
     * Written only by getPodTimeZone, which uses postValue because it runs on an IO thread.
     */
    val podTimeZone by lazy { MutableLiveData<Boolean>() }

    /**
     * The type and feature filters are passed to handleResponse as well as the repository, so the
     * vehicles attached to each pod match the same criteria as the search.
     */
    fun getAll(
        ownerFilter: OwnerFilter?,
        startTimeFilter: DateTimeFilter?,
        locationFilter: LocationFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?,
        vehicleTypeFilter: VehicleTypeFilter?,
        vehicleIdFilter: VehicleIdFilter?,
        pagination: Pagination?,
        podSpecialsOnly: Int?
    ): LiveData<VehicleBookingServiceResult> = liveData {
        val response = execute {
            vehicleBookingRepository.getAll(
                ownerFilter,
                startTimeFilter,
                locationFilter,
                vehicleFeatureFilter,
                vehicleTypeFilter,
                vehicleIdFilter,
                pagination,
                podSpecialsOnly
            )
        }

        // When execute yields null nothing is emitted, so observers of this LiveData receive no
        // value at all.
        response?.let { emit(handleResponse(it, vehicleTypeFilter, vehicleFeatureFilter)) }
    }

    /**
     * Unlike the overload above, this one narrows by pod id instead of location and sends no
     * pagination.
     */
    fun getAll(
        ownerFilter: OwnerFilter?,
        startTimeFilter: DateTimeFilter?,
        podIdFilter: PodIdFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?,
        vehicleTypeFilter: VehicleTypeFilter?,
        podSpecialsOnly: Int?
    ): LiveData<VehicleBookingServiceResult> = liveData {
        val response = execute {
            vehicleBookingRepository.getAll(
                ownerFilter,
                startTimeFilter,
                podIdFilter,
                vehicleFeatureFilter,
                vehicleTypeFilter,
                podSpecialsOnly
            )
        }

        response?.let { emit(handleResponse(it, vehicleTypeFilter, vehicleFeatureFilter)) }
    }

    /**
     * Mutates the incoming PodDistance objects by setting pod and its vehicles, then builds a
     * fresh response keeping only those that got vehicles. For example, three pod distances where
     * one has a null podId, one returns an empty vehicle list and one returns two vehicles leave a
     * single entry in the result. vehicleBookings and podOpeningHoursAlert pass through unchanged.
     */
    suspend fun handleResponse(
        vehicleBookingResponse: VehicleBookingResponse?,
        vehicleTypeFilter: VehicleTypeFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?
    ): VehicleBookingServiceResult {
        val response = vehicleBookingResponse?.let { VehicleBookingServiceResult(it) }
        val validPodsAndVehicles = arrayListOf<PodDistance>()

        /*
            It goes through each pod,
            retrieves the vehicles of that pod
            that match the vehicle type and feature filters,
            populates the pod's vehicle list
            and keeps only the pods that have vehicles
        */
        response?.podDistances?.forEach { podDistance ->
            val podId = podDistance.podId
            // A null podId skips the pod, so it never reaches the kept list.
            val podResponse = podId?.let { podRepository.podById(it) }
            if (podResponse != null && !podResponse.pods.isNullOrEmpty()) {
                // Only the first pod of the lookup is used.
                podDistance.pod = podResponse.pods?.get(0)
                // podId is non-null here because podResponse is only non-null when it is, so the 0
                // fallback is not reached. A null type filter becomes an empty id list.
                val vehicles = vehicleRepository.vehicleByFilters(
                    podId ?: 0,
                    vehicleTypeFilter?.ids ?: listOf(),
                    vehicleFeatureFilter
                )

                // A null vehicle result is stored as an empty mutable list, so pod.vehicles is set
                // even for pods that are dropped.
                podDistance.pod?.vehicles = vehicles?.toMutableList() ?: arrayListOf()

                if (!vehicles.isNullOrEmpty()) {
                    validPodsAndVehicles.add(podDistance)
                }
            }
        }

        // With a null input response this still yields a response, with null bookings and alert
        // and an empty pod list.
        val newVehicleBookingResponse = VehicleBookingResponse(
            response?.vehicleBookings,
            validPodsAndVehicles,
            response?.podOpeningHoursAlert
        )

        return VehicleBookingServiceResult(newVehicleBookingResponse)
    }

    /**
     * Runs on the liveData builder's default main dispatcher, unlike update, delete and cancel,
     * which pass Dispatchers.IO. The result is emitted even when it is null.
     */
    fun create(
        podId: Int,
        vehicleId: Int,
        startTime: String?,
        endTime: String?,
        comment: String?,
        forcePaymentType: Int?,
        promoCode: String?,
        emailConfirmation: Boolean
    ): LiveData<VehicleBookingResponse> = liveData {
        val response = execute {
            vehicleBookingRepository.create(
                podId,
                vehicleId,
                startTime,
                endTime,
                comment,
                forcePaymentType,
                promoCode,
                emailConfirmation
            )
        }
        // Emitted unconditionally, so observers may receive null.
        emit(response)
    }

    fun update(
        booking: VehicleBooking,
        forcePaymentType: Int?,
        emailConfirmation: Boolean,
        startTime: String?,
        endTime: String?
    ): LiveData<VehicleBookingResponse> = liveData(Dispatchers.IO) {

        val response = execute {
            vehicleBookingRepository.update(
                booking,
                forcePaymentType,
                emailConfirmation,
                startTime,
                endTime
            )
        }
        emit(response)
    }

    /**
     * Like cancel and update, emits whatever execute returns, including null.
     */
    fun delete(bookingId: Int): LiveData<VehicleBookingResponse> = liveData(Dispatchers.IO) {
        val response = execute {
            vehicleBookingRepository.delete(bookingId)
        }
        emit(response)
    }

    fun cancel(bookingId: Int): LiveData<VehicleBookingResponse> = liveData(Dispatchers.IO) {
        val response = execute {
            vehicleBookingRepository.cancel(bookingId)
        }
        emit(response)
    }

    /**
     * Does the same enrichment as handleResponse, but passes an empty type list and no feature
     * filter, so every vehicle of each pod is attached.
     */
    fun getById(bookingId: Int): LiveData<VehicleBookingResponse> =
        liveData(context = Dispatchers.IO) {
            val response = execute {
                vehicleBookingRepository.getById(bookingId)
            }

            val validPodsAndVehicles = arrayListOf<PodDistance>()

            response?.let {
                /*
                    It goes through each pod,
                    retrieves all vehicles of that pod,
                    populates the pod's vehicle list
                    and keeps only the pods that have vehicles
                */
                it.podDistances?.forEach { podDistance ->
                    val podId = podDistance.podId
                    val podResponse = podId?.let { podRepository.podById(it) }
                    if (podResponse != null && !podResponse.pods.isNullOrEmpty()) {
                        podDistance.pod = podResponse.pods?.get(0)
                        val vehicles = vehicleRepository.vehicleByFilters(
                            podId ?: 0,
                            listOf(),
                            null
                        )

                        podDistance.pod?.vehicles = vehicles?.toMutableList() ?: arrayListOf()
                        if (!vehicles.isNullOrEmpty()) {
                            validPodsAndVehicles.add(podDistance)
                        }
                    }
                }
            }

            // Always emitted, even when execute yielded null. This differs from getAll, which then
            // emits nothing.
            val newVehicleBookingResponse = VehicleBookingResponse(
                response?.vehicleBookings,
                validPodsAndVehicles,
                response?.podOpeningHoursAlert
            )

            emit(newVehicleBookingResponse)
        }

    /**
     * The returned Job lets the caller cancel the lookup. Otherwise it ends with viewModelScope
     * when the view model is cleared.
     */
    fun getPodTimeZone(podId: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        podTimeZone.postValue(vehicleBookingRepository.getPodTimeZone(podId))
    }
}
