/*
 * Declares the Retrofit endpoints for damage-cover management: one GET for the setting, one GET by
 * id, and two PUTs on the same id path. Each call suspends and returns the raw Response, so
 * callers must check the status and body.
 */
package com.solrimex.layernetwork.damagecover

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface DamageManagementAPIService {

    @GET("/damage-cover-management")
    suspend fun getDamageCoverSetting() : Response<DamageManagementResponse>
    @GET("/damage-cover-management/{id}")
    suspend fun getDamageCoverList(@Path("id") id : String) : Response<DamageManagementResponse>
    @PUT("/damage-cover-management/{id}")
    suspend fun setDamageCoverSetting(@Path("id") id : String,@Body damageCoverSetting : DamageCoverRequestSettingBody) : Response<DamageManagementResponse>


    /**
     * This has the same verb and path as setDamageCoverSetting. Only the body type tells the two
     * requests apart.
     */
    @PUT("/damage-cover-management/{id}")
    suspend fun changeDamagePlan(@Path("id") id : String,@Body damageCoverId : DamageCoverRequestIdBody) : Response<DamageManagementResponse>
}
