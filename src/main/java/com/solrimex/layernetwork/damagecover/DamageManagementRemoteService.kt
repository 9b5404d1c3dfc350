/*
 * Exposes the damage-cover API as one injected singleton. Callers pass a bare setting string or
 * plan id, which is wrapped in its request body before delegating. Responses come back unchanged.
 */
package com.solrimex.layernetwork.damagecover

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DamageManagementRemoteService @Inject constructor(private val apiService : DamageManagementAPIService) {

    @Throws
    suspend fun damageCoverSetting() = apiService.getDamageCoverSetting()

    @Throws
    suspend fun damageCoverList(id : String) = apiService.getDamageCoverList(id)

    @Throws
    suspend fun setDamageCoverSetting(id : String, setting : String?) = apiService.setDamageCoverSetting(id, DamageCoverRequestSettingBody(setting))

    @Throws
    suspend fun changeDamagePlan(id : String, planId : Int?) = apiService.changeDamagePlan(id,DamageCoverRequestIdBody(planId))

}
