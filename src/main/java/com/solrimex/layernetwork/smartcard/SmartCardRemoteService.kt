/*
 * Exposes the smart card endpoints to injected callers as one shared instance, forwarding every
 * call unchanged to the Retrofit service. No mapping, retry or error handling happens here, so
 * callers receive the raw Response and must check isSuccessful and the body themselves.
 */
package com.solrimex.layernetwork.smartcard

import com.solrimex.layernetwork.smartcard.response.ActivateSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.DeactivateSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.GetSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.ReplaceSmartCardResponse

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class SmartCardRemoteService @Inject constructor(
    private val apiService: SmartCardAPIService
) {

    suspend fun getSmartCardInfo(): Response<GetSmartCardResponse> {
        return apiService.getSmartCardInfo()
    }

    /**
     * Suspends until the HTTP exchange finishes, and network failures surface as thrown exceptions
     * rather than as a Response.
     */
    suspend fun activateSmartCard(
        requestBody: SmartCardRequestBody
    ): Response<ActivateSmartCardResponse> {
        return apiService.activateSmartCard(requestBody)
    }

    suspend fun deactivateSmartCard(
        id : String
    ): Response<DeactivateSmartCardResponse> {
        return apiService.deactivateSmartCard(id)
    }

    suspend fun requestReplacementSmartCard(
        requestBody: SmartCardRequestBody
    ): Response<ReplaceSmartCardResponse> {
        return apiService.requestReplacementSmartCard(requestBody)
    }

}
