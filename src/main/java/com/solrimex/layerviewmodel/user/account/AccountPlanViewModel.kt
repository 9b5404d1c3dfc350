/*
 * Exposes loading the account plans and changing the chosen plan to the UI as LiveData. Each
 * method wraps one repository call in the base class's execute on the IO dispatcher and emits the
 * result once, which may be null.
 */
package com.solrimex.layerviewmodel.user.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.solrimex.layerentity.data.account.user.AccountPlans
import com.solrimex.layernetwork.user.account.plans.AccountPlanResponse
import com.solrimex.layerrepository.user.account.AccountPlanRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class AccountPlanViewModel @Inject constructor(private val accountPlanRepository: AccountPlanRepository) : BaseViewModel() {
    fun getAccountPlans(): LiveData<AccountPlans?> = liveData(Dispatchers.IO) {
        emit(execute { accountPlanRepository.getAccountPlans() })
    }

    /**
     * Each call builds a new LiveData, so the update request is sent only once that LiveData gains
     * an active observer.
     */
    fun updateAccountPlans(planId: Int): LiveData<AccountPlanResponse?> = liveData(Dispatchers.IO) {
        emit(execute { accountPlanRepository.updateAccountPlans(planId) })
    }
}
