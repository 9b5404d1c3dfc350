/*
 * Forwards account plan requests to the remote service, one suspend method per call, and returns
 * its results unchanged without keeping any state.
 */
package com.solrimex.layerrepository.user.account

import com.solrimex.layernetwork.user.account.plans.AccountPlanRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountPlanRepository @Inject constructor(
    private val accountPlanRemoteService: AccountPlanRemoteService
) {

    suspend fun getAccountPlans() = accountPlanRemoteService.getPlans()

    suspend fun updateAccountPlans(planId: Int) = accountPlanRemoteService.updatePlans(planId)

}
