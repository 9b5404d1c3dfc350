/*
 * Passes smart card requests straight to SmartCardRemoteService, with no caching or mapping. Each
 * suspend call returns the Retrofit Response unchanged, so callers check the HTTP status and body
 * themselves.
 */
package com.solrimex.layerrepository

import com.solrimex.layernetwork.smartcard.SmartCardRemoteService
import com.solrimex.layernetwork.smartcard.SmartCardRequestBody
import com.solrimex.layernetwork.smartcard.response.ActivateSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.DeactivateSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.GetSmartCardResponse
import com.solrimex.layernetwork.smartcard.response.ReplaceSmartCardResponse
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection.
 */
@Singleton
class SmartCardRepository @Inject constructor(
    private val smartCardRemoteService: SmartCardRemoteService
) {
    suspend fun getSmartCardInfo(): Response<GetSmartCardResponse> = smartCardRemoteService.getSmartCardInfo()
    suspend fun activateSmartCard(requestBody: SmartCardRequestBody): Response<ActivateSmartCardResponse> = smartCardRemoteService.activateSmartCard(requestBody)
    /**
     * Deactivation identifies the card by id string, while activation and replacement send a
     * SmartCardRequestBody.
     */
    suspend fun deactivateSmartCard(id: String): Response<DeactivateSmartCardResponse> = smartCardRemoteService.deactivateSmartCard(id)
    suspend fun requestReplacementSmartCard(requestBody: SmartCardRequestBody): Response<ReplaceSmartCardResponse> = smartCardRemoteService.requestReplacementSmartCard(requestBody)
}
