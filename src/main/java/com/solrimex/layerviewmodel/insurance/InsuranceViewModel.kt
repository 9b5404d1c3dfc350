/*
 * Loads insurance records through the repository on the IO dispatcher, with each request wrapped
 * in the base class's execute, and publishes them either to the shared insurances LiveData or, for
 * a single id, to a LiveData created per call. After a successful list fetch, setAll and
 * getLoggedUserInsurance write the list back through the repository and then post it.
 */
package com.solrimex.layerviewmodel.insurance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.Insurance
import com.solrimex.layerrepository.InsuranceRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InsuranceViewModel @Inject constructor (
    private val insuranceRepository: InsuranceRepository
) : BaseViewModel() {

    /**
     * Values are set with postValue because every writer runs on Dispatchers.IO rather than the
     * main thread.
     */
    val insurances : MutableLiveData<List<Insurance>> by lazy { MutableLiveData<List<Insurance>>() }

    /**
     * Starts a separate coroutine that nobody waits for, so observers can receive the posted list
     * before this write finishes.
     */
    private fun updateAllInsurance(insuranceList: List<Insurance>) : Job = viewModelScope.launch (Dispatchers.IO) {
        insuranceRepository.updateAllInsurance(insuranceList)
    }

    private fun updateInsuranceById(id : Int, insurance : Insurance) : Job = viewModelScope.launch (Dispatchers.IO) {
        insuranceRepository.updateInsuranceById(id, insurance)
    }

    /**
     * A null response or null list leaves insurances unchanged, while an empty list is still
     * written back and posted.
     */
    fun setAll(offset : Int?, pageSize: Int?) : Job = viewModelScope.launch(Dispatchers.IO) {
        var response = execute {
            insuranceRepository.getLoggedUserInsuranceList(offset, pageSize)
        }

        val insuranceList = response?.insurances
        if(insuranceList != null) {
            updateAllInsurance(insuranceList)
            insurances.postValue(insuranceList)
        }
    }

    fun getLoggedUserInsurance(offset: Int?, pageSize: Int?) : Job = viewModelScope.launch (Dispatchers.IO) {
        var response = execute {
            insuranceRepository.getLoggedUserInsuranceList(offset, pageSize)
        }

        val insuranceList = response?.insurances
        if( insuranceList != null) {
            updateAllInsurance(insuranceList)
            insurances.postValue(insuranceList)
        }
    }

    /**
     * Each call builds a new LiveData whose block runs when it is observed, so calling this twice
     * fetches twice.
     */
    fun getInsuranceById(id : Int) : LiveData<Insurance> = liveData (Dispatchers.IO) {
        var response = execute {
            insuranceRepository.getById(id)
        }

        val insuranceList = response?.insurances
        if(!insuranceList.isNullOrEmpty()) {
            // Only the first element is used; a null or empty list skips both the store update
            // and the emit.
            updateInsuranceById(id, insuranceList[0])
            emit(insuranceList[0])
        }
    }

    fun getAllInsurance() : Job = viewModelScope.launch (Dispatchers.IO) {
        var response = execute {
            insuranceRepository.getAllInsurance("ALL")
        }

        val insuranceList = response?.insurances
        // This branch only posts the list and does not write it back through updateAllInsurance.
        if( insuranceList != null) {
            insurances.postValue(insuranceList)
        }
    }

}
