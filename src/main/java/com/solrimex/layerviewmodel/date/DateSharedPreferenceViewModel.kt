/*
 * Exposes the last successful update date to UI code as a ViewModel, reading it from the injected
 * repository on every call, possibly null.
 */
package com.solrimex.layerviewmodel.date

import androidx.lifecycle.ViewModel
import com.solrimex.layerrepository.DateSharedPreferenceRepository
import java.util.Date
import javax.inject.Inject

class DateSharedPreferenceViewModel @Inject constructor(
    private val dateSharedPreferenceRepository: DateSharedPreferenceRepository
) :ViewModel(){

    fun getLastSuccessUpdate():Date?{
        return dateSharedPreferenceRepository.lastSuccessUpdate
    }
}
