/*
 * Declares suspending Retrofit calls for the smart card resource at /mySmartCard: fetch, activate,
 * deactivate by id and request a replacement. Each returns the raw Response so callers can inspect
 * status and error body.
 */
package com.solrimex.layernetwork.smartcard

import com.solrimex.layernetwork.smartcard.response.ActivateSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.DeactivateSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.GetSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.ReplaceSmartCardResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SmartCardAPIService {
    @GET("/mySmartCard")
    suspend fun getSmartCardInfo(
        ): Response<GetSmartCardResponse>

    @POST("/mySmartCard")
    suspend fun activateSmartCard(
        @Body requestBody: SmartCardRequestBody
    ): Response<ActivateSmartCardResponse>

    /**
     * The id is substituted into the path and URL-encoded by Retrofit.
     */
    @DELETE("/mySmartCard/{id}")
    suspend fun deactivateSmartCard(
        @Path("id") id: String
    ): Response<DeactivateSmartCardResponse>

    /**
     * Reuses the activation request body type for replacement requests.
     */
    @POST("/mySmartCard/requestReplacement")
    suspend fun requestReplacementSmartCard(
        @Body requestBody: SmartCardRequestBody
    ): Response<ReplaceSmartCardResponse>

}
