/*
 * Wraps the API service as one injected shared instance, tagging every created registration with
 * the fixed platform "ANDROID" and passing deletions straight through.
 */
package com.solrimex.layernetwork.pushnotification

import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushNotificationRemoteService @Inject constructor(private val apiService: PushNotificationAPIService) {
    suspend fun create(id: Int, token: String?): Response<PushNotificationResponse> {
        return apiService.create(id, PushNotificationRequestBody(token, "ANDROID"))
    }

    suspend fun delete(id: String?): Response<PushNotificationResponse> {
        return apiService.delete(id)
    }
}
