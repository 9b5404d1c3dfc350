/*
 * Loads vehicle booking search results page by page, attaches pod details and filtered vehicles to
 * each returned pod, and publishes the outcome through one-shot LiveData events. The public entry
 * points (check-and-reload, refresh and load more) all go through getAll. getAll launches one
 * coroutine job at a time and passes the repository response through handleResponse. Three pieces
 * of state are shared across calls: the current job, a cached accumulated result, and a flag
 * saying whether another page may exist. Load more only works after an earlier fetch has finished
 * with a full page.
 */
package com.solrimex.layerviewmodel.booking.vehicle.current

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.PodDistance
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.LocationFilter
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.Pagination
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleIdFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingServiceResult
import com.solrimex.layerrepository.PodRepository
import com.solrimex.layerrepository.VehicleBookingRepository
import com.solrimex.layerrepository.VehicleRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import com.solrimex.layerviewmodel.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchVehicleViewModel @Inject constructor(
        private val vehicleBookingRepository: VehicleBookingRepository,
        private val vehicleRepository: VehicleRepository,
        private val podRepository: PodRepository
) : BaseViewModel() {

    val apiStateBookingList: LiveData<VehicleBookingServiceResult>
        get() = _apiStateBookingList
    /**
     * Emits each fetched page, or the cached result when checkAndReloadBookingData re-sends it.
     */
    private val _apiStateBookingList = SingleLiveEvent<VehicleBookingServiceResult>()

    val clearAdapter: LiveData<Boolean>
        get() = _clearAdapter
    /**
     * Set to true only when checkAndReloadBookingData re-emits the cached list, and false on its
     * other two paths.
     */
    private val _clearAdapter = SingleLiveEvent<Boolean>()

    /**
     * Starts false, so load more is refused until a fetch returns exactly 25 pod distances.
     */
    private var isLoadMoreAvailableBookingList = false
    private var jobMyBooking: Job? = null

    /**
     * Holds the results accumulated across pages; it is cleared on refresh and re-emitted instead
     * of refetching.
     */
    private var vehicleServiceResultList: VehicleBookingServiceResult? = null

    private fun getAll(ownerFilter: OwnerFilter?,
                       startTimeFilter: DateTimeFilter?,
                       endTimeFilter: DateTimeFilter?,
                       locationFilter: LocationFilter?,
                       vehicleFeatureFilter: VehicleFeatureFilter?,
                       vehicleTypeFilter: VehicleTypeFilter?,
                       vehicleIdFilter: VehicleIdFilter?,
                       pagination: Pagination?,
                       podSpecialsOnly: Int?,
                       isRefresh: Boolean = false,
                       isLoadMore: Boolean = false) {

        // A load-more request is dropped when the previous page came back short.
        if (isLoadMore && !isLoadMoreAvailableBookingList) return

        if (isRefresh) vehicleServiceResultList = null
        // Cancelling the previous job keeps an older request from publishing after a newer one.
        jobMyBooking?.cancel()
        jobMyBooking = viewModelScope.launch {
            // Set from the raw response before handleResponse drops pods with no vehicles; for
            // example, 25 pods returned with 10 having vehicles still gives 25, so load more stays
            // enabled.
            var serverPageSize = 0

            execute { vehicleBookingRepository.getAll(ownerFilter, startTimeFilter, endTimeFilter, locationFilter, vehicleFeatureFilter, vehicleTypeFilter, vehicleIdFilter, pagination, podSpecialsOnly) }
                    .let { vehicleBookingResponse ->
                        serverPageSize = vehicleBookingResponse?.let { VehicleBookingServiceResult(it) }?.podDistances?.size ?: 0
                        handleResponse(vehicleBookingResponse, vehicleTypeFilter, vehicleFeatureFilter)
                    }.apply {
                        // The observer receives only this page, even on load more, while the
                        // merged list goes to the cache below.
                        _apiStateBookingList.value = this
                        // On load more, the new bookings and pod distances are appended to the
                        // cached ones and the new page's opening-hours alert is kept. With no
                        // cache, or on any other call, this page becomes the cache.
                        vehicleServiceResultList = if (isLoadMore) vehicleServiceResultList?.let { cached ->
                            VehicleBookingServiceResult(VehicleBookingResponse(cached.vehicleBookings.orEmpty() + vehicleBookings.orEmpty(),
                                    (cached.podDistances.orEmpty() + podDistances.orEmpty()).toMutableList(), podOpeningHoursAlert))
                        } ?: this else this

                        // a full page of 25 results means more may be available
                        val vehicleBookingServiceResultSize = serverPageSize
                        isLoadMoreAvailableBookingList = vehicleBookingServiceResultSize == 25
                    }

        }
    }

    private suspend fun handleResponse(
            vehicleBookingResponse: VehicleBookingResponse?,
            vehicleTypeFilter: VehicleTypeFilter?,
            vehicleFeatureFilter: VehicleFeatureFilter?): VehicleBookingServiceResult {

        // A null response yields a result with null bookings, a null alert and an empty pod list.
        val serviceResult = vehicleBookingResponse?.let { VehicleBookingServiceResult(it) }
        val updatePodVehicles = mutableListOf<PodDistance>()

        serviceResult?.podDistances?.forEach {
            // Pods without an id are skipped. Each remaining pod costs up to two sequential
            // suspend calls, so the time taken grows with page size.
            val podResponse = it.podId?.let { id ->
                podRepository.podById(id)
            }

            if (podResponse != null && podResponse.pods?.isNotEmpty() == true) {
                // Only the first pod returned by the lookup is attached.
                it.pod = podResponse.pods?.get(0)

                // When there is no type filter, an empty id list is passed.
                val updateThisPodVehicles = vehicleRepository.vehicleByFilters(it.podId ?: 0, vehicleTypeFilter?.ids
                        ?: listOf(), vehicleFeatureFilter)

                it.pod?.vehicles = updateThisPodVehicles?.toMutableList() ?: mutableListOf()

                // Pods whose vehicle lookup is null or empty are left out of the result, although
                // their pod and an empty vehicle list were still set above.
                if (!updateThisPodVehicles.isNullOrEmpty())
                    updatePodVehicles.add(it)
            }
        }

        return VehicleBookingResponse(serviceResult?.vehicleBookings, updatePodVehicles, serviceResult?.podOpeningHoursAlert).let {
            VehicleBookingServiceResult(it)
        }
    }

    fun checkAndReloadBookingData(
            ownerFilter: OwnerFilter?,
            startTimeFilter: DateTimeFilter?,
            endTimeFilter: DateTimeFilter?,
            locationFilter: LocationFilter?,
            vehicleFeatureFilter: VehicleFeatureFilter?,
            vehicleTypeFilter: VehicleTypeFilter?,
            vehicleIdFilter: VehicleIdFilter?,
            pagination: Pagination?,
            podSpecialsOnly: Int?,) {
        // Branch order matters: a running job takes precedence over the cache, so a pending load
        // is not started twice, and the cache takes precedence over a new fetch.
        when {
            (jobMyBooking?.isActive == true) -> _clearAdapter.value = false
            (vehicleServiceResultList != null) -> {
                _clearAdapter.value = true
                _apiStateBookingList.value = vehicleServiceResultList!!
            }
            else -> {
                _clearAdapter.value = false
                getAll(
                        ownerFilter,
                        startTimeFilter,
                        endTimeFilter,
                        locationFilter,
                        vehicleFeatureFilter,
                        vehicleTypeFilter,
                        vehicleIdFilter,
                        pagination,
                        podSpecialsOnly,
                        isRefresh = true)
            }
        }
    }

    fun onRefreshBookingList(ownerFilter: OwnerFilter?,
                             startTimeFilter: DateTimeFilter?,
                             endTimeFilter: DateTimeFilter?,
                             locationFilter: LocationFilter?,
                             vehicleFeatureFilter: VehicleFeatureFilter?,
                             vehicleTypeFilter: VehicleTypeFilter?,
                             vehicleIdFilter: VehicleIdFilter?,
                             pagination: Pagination?,
                             podSpecialsOnly: Int?){
        // Refresh discards the cache before fetching, so the result replaces the cached list
        // instead of being appended to it.
        getAll(ownerFilter, startTimeFilter, endTimeFilter, locationFilter, vehicleFeatureFilter, vehicleTypeFilter, vehicleIdFilter, pagination, podSpecialsOnly, isRefresh = true)
    }

    fun onLoadMoreBookingList(ownerFilter: OwnerFilter?,
                              startTimeFilter: DateTimeFilter?,
                              endTimeFilter: DateTimeFilter?,
                              locationFilter: LocationFilter?,
                              vehicleFeatureFilter: VehicleFeatureFilter?,
                              vehicleTypeFilter: VehicleTypeFilter?,
                              vehicleIdFilter: VehicleIdFilter?,
                              pagination: Pagination?,
                              podSpecialsOnly: Int?) {
        // When no job exists, null == false is false, so load more does nothing before the first
        // fetch has started and also while a fetch is running.
        if (jobMyBooking?.isActive == false)
            getAll(ownerFilter, startTimeFilter, endTimeFilter, locationFilter, vehicleFeatureFilter, vehicleTypeFilter, vehicleIdFilter, pagination, podSpecialsOnly, isLoadMore = true)
    }
}
