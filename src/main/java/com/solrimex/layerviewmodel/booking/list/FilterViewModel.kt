/*
 * Holds the booking-list filter selection as observable state. It is null until setFilterData is
 * first called; assigning value requires the caller to be on the main thread.
 */
package com.solrimex.layerviewmodel.booking.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrimex.layerentity.data.BookingListFilterData
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

class FilterViewModel @Inject constructor() : BaseViewModel(){
    private val _filterLiveData = MutableLiveData<BookingListFilterData?>()
    val filterLiveData: LiveData<BookingListFilterData?>
        get() = _filterLiveData

    fun setFilterData(data: BookingListFilterData){
        _filterLiveData.value = data
    }
}
