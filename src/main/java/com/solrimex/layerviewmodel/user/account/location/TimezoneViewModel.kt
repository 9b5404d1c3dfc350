/*
 * Loads timezone data through the injected repository and exposes the result of the base class's
 * execute as LiveData.
 */
package com.solrimex.layerviewmodel.user.account.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.solrimex.layernetwork.user.account.location.timezone.TimezoneResponse
import com.solrimex.layerrepository.user.account.location.TimezoneRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class TimezoneViewModel @Inject constructor(
    private val timezoneRepository: TimezoneRepository
) : BaseViewModel() {
    /**
     * Each call creates a separate LiveData, so each returned instance runs its own block on the
     * IO dispatcher.
     */
    fun timeZone(): LiveData<TimezoneResponse> = liveData(Dispatchers.IO) {
        emit(execute { timezoneRepository.timeZone() })
    }
}
