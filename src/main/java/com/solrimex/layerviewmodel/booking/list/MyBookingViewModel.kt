/*
 * Backs the booking list screen with a paged remote booking list, single-booking lookups and a
 * local table of upcoming bookings. getBookingList is the one loader. checkAndReloadBookingData,
 * onRefreshBookingList and onLoadMoreBookingList pass it the filter fields and decide whether it
 * runs. The loader shares pageOrder, the accumulated myBookingList, the load-more flag and the
 * current job, and each call cancels the job before it. Each fetched page goes out through
 * apiStateBookingList, while clearAdapter tells the observer whether the cached full list is being
 * replayed.
 */
package com.solrimex.layerviewmodel.booking.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.solrimex.layerentity.data.BookingListFilterData
import com.solrimex.layerentity.data.BookingOrigin
import com.solrimex.layerentity.data.MyBooking
import com.solrimex.layerentity.data.UpcomingBooking
import com.solrimex.layernetwork.booking.list.MyBookingFindNextMemberBookingResponse
import com.solrimex.layernetwork.booking.list.MyBookingObjectResponse
import com.solrimex.layerrepository.MyBookingListRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import com.solrimex.layerviewmodel.util.ifIsNotEmpty

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyBookingViewModel @Inject constructor(
    private val myBookingRepository: MyBookingListRepository,
) : BaseViewModel() {

    /**
     * The 1-based page of the next request; reset to 1 on refresh, raised on load-more and lowered
     * again when a load-more fails.
     */
    private var pageOrder: Int = 1
    /**
     * Starts false and is set after each finished request, so load-more is refused until a first
     * reply has come back.
     */
    private var isLoadMoreAvailableBookingList = false
    /**
     * All bookings gathered across pages since the last refresh; checkAndReloadBookingData replays
     * it whole.
     */
    private val myBookingList = arrayListOf<MyBooking>()

    /**
     * Receives one page at a time, not the accumulated list, except when checkAndReloadBookingData
     * replays myBookingList.
     */
    private val _apiStateBookingList: MutableLiveData<List<MyBooking>> = MutableLiveData()
    val apiStateBookingList: LiveData<List<MyBooking>> get() = _apiStateBookingList
    private val _clearAdapter : MutableLiveData<Boolean> = MutableLiveData()
    val clearAdapter : LiveData<Boolean> get() = _clearAdapter

    /**
     * The latest list request; the reload and load-more entry points check it to see whether a
     * load is in flight.
     */
    private var jobMyBooking: Job? = null

    /**
     * Emits whatever execute returns, which may be null, once the LiveData becomes active.
     */
    fun getMyBookingByID(bookingId: Int): LiveData<MyBookingObjectResponse?> =
        liveData {
            val result = execute {
                myBookingRepository.getMyBookingsId(bookingId)
            }
            emit(result)
        }

    fun getMyNextMemberBooking(bookingId: Int): LiveData<MyBookingFindNextMemberBookingResponse?> =
        liveData {
            val result = execute {
                myBookingRepository.getMyNextMemberBooking(bookingId)
            }
            emit(result)
        }

    val localUpcomingBookingList: MutableLiveData<List<UpcomingBooking>> by lazy { MutableLiveData() }

    /**
     * postValue is used because the value is set from an IO thread.
     */
    fun getMyLocalUpcomingBooking() = viewModelScope.launch(Dispatchers.IO) {
        localUpcomingBookingList.postValue(myBookingRepository.getMyLocalBookings())
    }

    fun deleteUpcomingBookings() = viewModelScope.launch(Dispatchers.IO) {
        myBookingRepository.deleteAllUpcomingBooking()
    }

    fun deleteUpcomingBookingById(bookingId: Int) = viewModelScope.launch(Dispatchers.IO) {
        myBookingRepository.deleteUpcomingBookingById(bookingId)
    }

    /**
     * Unlike the delete helpers, this launches without returning the Job.
     */
    fun updateBooking(booking: UpcomingBooking) {
        viewModelScope.launch(Dispatchers.IO){
            myBookingRepository.updateUpcomingBooking(booking)
        }
    }

    private fun getBookingList(
        searchType: String,
        isRefresh: Boolean = false,
        isLoadMore: Boolean = false,
        driverPublicIds: List<String> = emptyList(),
        fromDate: String?,
        toDate: String?,
        bookingId: String?,
        podName: String?,
        paymentStatus: String?,
    ) {

        // Load-more is refused when the last reply already reached totalCount or no reply has come
        // yet.
        if (isLoadMore && !isLoadMoreAvailableBookingList) {
            return
        }

        if (isRefresh)
            myBookingList.clear()

        // Cancelling first keeps a late reply from an older request out of the list and the page
        // counter.
        jobMyBooking?.cancel()

        if (isLoadMore) {
            pageOrder++
        } else {
            pageOrder = 1
        }

        // Captured so the coroutine asks for this page even if pageOrder moves before it runs.
        val requestedPage = pageOrder
        jobMyBooking = viewModelScope.launch {
            val result = execute {
                // Only the "past" search asks for tripCost to be included.
                myBookingRepository.getMyBookings(
                    searchType = searchType,
                    paramInclude = if (searchType == "past") "tripCost" else "",
                    pageNumber = requestedPage,
                    driverPublicIds = driverPublicIds,
                    fromDate = fromDate,
                    toDate = toDate,
                    bookingId = bookingId,
                    podName = podName,
                    paymentStatus = paymentStatus
                )
            }

            result?.booking?.let {
                _apiStateBookingList.value = it
            }

            result?.booking?.ifIsNotEmpty {
                myBookingList.addAll(it)
            }

            // Stays true on a null result so a failed page can be retried. For example, with
            // totalCount 25 and pages of 10, it turns false only after the third page makes the
            // list 25 long.
            isLoadMoreAvailableBookingList =
                !(result != null && (myBookingList.size == result.totalCount))

            // A failed load-more steps pageOrder back so the same page is requested again.
            if (result == null && isLoadMore && pageOrder == requestedPage) {
                // The equality check leaves pageOrder alone if another call has already changed
                // it.
                pageOrder--
            }
        }
    }



    /**
     *     take list of mybooking and store into upcoming booking table
     */
    private fun insertLocalUpcomingBooking(list: List<MyBooking>){

        viewModelScope.launch(Dispatchers.IO) {
            // An empty list leaves the table untouched; otherwise the whole table is cleared and
            // then refilled.
            if(list.isNotEmpty()) {
                myBookingRepository.deleteAllUpcomingBooking()
                list.forEach {

                    // save booking which is new booking without ride
                    if(MyBooking.isModifyBooking(it.actions)) {

                        // A booking is kept only when it has no cost and no finish time, and its
                        // origin is not system generated.
                        if (it.totalCost.isNullOrEmpty()) {
                            if (it.bookingFinishedAt.isNullOrEmpty()) {
                                if (it.bookingOrigin != BookingOrigin.ORIGIN_SYSTEM_GENERATED_BOOKING.value) {
                                    // then only save as upcoming bookimg
                                    val upcomingBooking = UpcomingBooking(
                                        id = it.id,
                                        startTime = it.startTime,
                                        endTime = it.endTime,
                                        vehicleName = it.vehicle?.name,
                                        podName = it.pod?.name,
                                        podTimeZone = it.podTimeZone,
                                    )
                                    // Resolves to the public overload, which starts its own IO
                                    // coroutine for each booking.
                                    insertLocalUpcomingBooking(upcomingBooking)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun insertLocalUpcomingBooking(booking: UpcomingBooking) {
        viewModelScope.launch(Dispatchers.IO) {
            myBookingRepository.insertUpcomingBooking(booking)
        }
    }

    fun checkAndReloadBookingData(searchType: String, bookingListFilterData: BookingListFilterData) {
        // A load in flight will deliver its own page, so the adapter is kept and nothing is
        // emitted.
        if(jobMyBooking != null && jobMyBooking!!.isActive){
            // pending list loading not clear list
            _clearAdapter.value=false
        }else if(myBookingList.isNotEmpty()){
            // Cached pages are replayed whole, so the observer is told to clear its adapter first.
            _clearAdapter.value=true
            _apiStateBookingList.value = myBookingList
        }else {
            _clearAdapter.value=false
            getBookingList(
                searchType,
                true,
                false,
                driverPublicIds = bookingListFilterData.selectedDrivers ?: emptyList(),
                bookingListFilterData.selectedFromDate,
                bookingListFilterData.selectedToDate,
                bookingListFilterData.selectedBookingId,
                bookingListFilterData.selectedPodLocation,
                bookingListFilterData.selectedPaymentStatus,
            )
        }
    }

    /**
     * Always restarts from page 1 with an emptied list, whether or not a load is running.
     */
    fun onRefreshBookingList(searchType: String = "", bookingListFilterData: BookingListFilterData) {
        getBookingList(
            searchType,
            true,
            false,
            driverPublicIds = bookingListFilterData.selectedDrivers ?: emptyList(),
            bookingListFilterData.selectedFromDate,
            bookingListFilterData.selectedToDate,
            bookingListFilterData.selectedBookingId,
            bookingListFilterData.selectedPodLocation,
            bookingListFilterData.selectedPaymentStatus,
        )
    }

    fun onLoadMoreBookingList(searchType: String = "", bookingListFilterData: BookingListFilterData) {
        // Runs only after a first request exists and has finished; before any load, or while one
        // runs, load-more does nothing.
        if (jobMyBooking != null && !jobMyBooking!!.isActive) {
            getBookingList(
                searchType,
                false,
                true,
                driverPublicIds = bookingListFilterData.selectedDrivers ?: emptyList(),
                bookingListFilterData.selectedFromDate,
                bookingListFilterData.selectedToDate,
                bookingListFilterData.selectedBookingId,
                bookingListFilterData.selectedPodLocation,
                bookingListFilterData.selectedPaymentStatus,
            )
        }
    }
}
