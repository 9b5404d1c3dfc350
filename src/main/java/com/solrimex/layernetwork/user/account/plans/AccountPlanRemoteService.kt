/*
 * Singleton that passes plan reads and plan updates straight to the Retrofit service and returns
 * each Response unchanged.
 */
package com.solrimex.layernetwork.user.account.plans

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountPlanRemoteService @Inject constructor(private val APIService: AccountPlanAPIService) {

    suspend fun getPlans() = APIService.accountPlans()
    suspend fun updatePlans(planId: Int) = APIService.update(planId)

}
