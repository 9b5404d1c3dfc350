/*
 * Forwards damage-cover requests to the injected remote service, one method per call. Each method
 * passes its arguments through unchanged and returns the Retrofit Response as is, so status checks
 * and body handling fall to callers. All four calls share the DamageManagementResponse type,
 * whether they read settings, list covers, change a setting or switch plan.
 */
package com.solrimex.layerrepository

import com.solrimex.layernetwork.damagecover.DamageManagementRemoteService
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class DamageManagementRepository @Inject constructor(private val damageRemoteService: DamageManagementRemoteService) {

    suspend fun getDamageCoverSetting()
            : Response<com.solrimex.layernetwork.damagecover.DamageManagementResponse> =
        damageRemoteService.damageCoverSetting()

    suspend fun getDamageCoverList(id: String)
            : Response<com.solrimex.layernetwork.damagecover.DamageManagementResponse> =
        damageRemoteService.damageCoverList(id)

    suspend fun setDamageCoverSetting(id: String, setting: String?)
            : Response<com.solrimex.layernetwork.damagecover.DamageManagementResponse> =
        damageRemoteService.setDamageCoverSetting(id, setting)

    /**
     * Nullable setting and planId values are passed straight through, since this class adds no
     * validation.
     */
    suspend fun changeDamagePlan(id: String, planId: Int?)
            : Response<com.solrimex.layernetwork.damagecover.DamageManagementResponse> =
        damageRemoteService.changeDamagePlan(id, planId)

}
