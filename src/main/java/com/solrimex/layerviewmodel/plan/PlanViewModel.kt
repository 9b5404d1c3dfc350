/*
 * Serves plans to the UI by reading the local store through PlanRepository first and falling back
 * to the remote source, saving what the remote returns. Results reach observers through the plans
 * LiveData or a LiveData returned per call by getPlanById. Writes run on Dispatchers.IO within
 * viewModelScope.
 */
package com.solrimex.layerviewmodel.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerrepository.PlanRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class PlanViewModel @Inject constructor(
        internal val planRepository: PlanRepository) : BaseViewModel() {

    val plan: MutableLiveData<Plan> by lazy { MutableLiveData<Plan>() }

    val plans: MutableLiveData<List<Plan>> by lazy { MutableLiveData<List<Plan>>() }


    fun insertAllPlan(plan : List<Plan>) = viewModelScope.launch(Dispatchers.IO) {
        planRepository.insertAllPlan(plan)
    }

    fun updateAllPlan(plan : List<Plan>) = viewModelScope.launch(Dispatchers.IO) {
        planRepository.updateAllPlan(plan)
    }

    /**
     * Emits the local plan if there is one and stops there; otherwise it fetches remotely, stores
     * the first returned plan and emits it, so a null or empty remote result emits nothing.
     */
    fun getPlanById(planId: Int): LiveData<Plan?> = liveData<Plan?> {

        val localData = planRepository.getLocalPlanById(planId)
        if (localData != null) {
            emit(localData)
            return@liveData
        }

        val remotePlanData = execute{ planRepository.getRemotePlanById(planId) }
        if (remotePlanData != null) {
            if (remotePlanData.plans != null && remotePlanData.plans!!.size > 0) {
                planRepository.insertPlan(remotePlanData.plans?.get(0) ?: Plan.NULL)
                emit(remotePlanData.plans?.get(0))
            }
        }
    }
    /**
     * Always goes to the remote source, unlike getAll; updateAllPlan starts its own coroutine, so
     * the list is posted without waiting for the local write.
     */
    fun setAll() = viewModelScope.launch(Dispatchers.IO) {
        val response = execute{ planRepository.getAll() }
        if(response != null) {
            response.plans?.let { updateAllPlan(it) }
            plans.postValue(response.plans)
        }
    }

    fun getAll() = viewModelScope.launch(Dispatchers.IO) {
        val localPlans = planRepository.getAllPlanList()
        // An empty local list counts as missing and triggers the remote fetch.
        if (localPlans != null && localPlans.isNotEmpty()) {
            plans.postValue(localPlans)
        } else {
            val response = execute { planRepository.getAll() }
            if (response != null) {
                response.plans?.let {
                    updateAllPlan(it)
                }
                plans.postValue(response.plans)
            }
        }
    }

}
