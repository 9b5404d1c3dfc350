/*
 * Loads the driver list on the IO dispatcher within viewModelScope. The result goes into one
 * shared MutableLiveData that the UI observes, so this does not return a new LiveData for each
 * call.
 */
package com.solrimex.layerviewmodel.user.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solrimex.layerentity.data.account.user.DriverLists
import com.solrimex.layerrepository.user.account.DriverRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DriverListViewModel @Inject constructor(private val driverRepository: DriverRepository) : BaseViewModel(){

    val driverListObserver by lazy { MutableLiveData<DriverLists>() }

    fun getDriverList(): Job = viewModelScope.launch(Dispatchers.IO){
        val currentUser = execute { driverRepository.getDriverList() }
        // A null result from execute posts nothing, so observers keep the last list.
        currentUser?.let { at ->
            driverListObserver.postValue(at)
        }
    }
}
