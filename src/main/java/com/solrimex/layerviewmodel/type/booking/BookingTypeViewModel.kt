/*
 * Loads booking types through the repository, stores them back through the repository and posts
 * them to observers, and looks up single types by id.
 */
package com.solrimex.layerviewmodel.type.booking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.BookingType
import com.solrimex.layerrepository.BookingTypeRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingTypeViewModel @Inject constructor(
    private val bookingTypeRepository: BookingTypeRepository
): BaseViewModel() {

    val bookingTypes : MutableLiveData<List<BookingType>> by lazy {
        MutableLiveData()
    }

    /**
     * Runs in its own IO coroutine, so setAll posts the list without waiting for the stored update
     * to finish.
     */
    private fun updateAllBookingType(bookingTypeList: List<BookingType>) = viewModelScope.launch(Dispatchers.IO) {
        bookingTypeRepository.updateAllBookingType(bookingTypeList)
    }

    suspend fun bookingTypeById(bookingTypeId: Int) : BookingType = bookingTypeRepository.bookingTypeById(bookingTypeId)

    fun setAll() = viewModelScope.launch(Dispatchers.IO) {
        execute { bookingTypeRepository.getAll() }?.let { response ->
            response.bookingTypes?.let { updateAllBookingType(it) }
            // Posted even when bookingTypes is null, so observers can receive null.
            bookingTypes.postValue(response.bookingTypes)
        }
    }
}
