/*
 * Singleton that builds the token request from fixed consumer credentials and posts it through the
 * suspending create call.
 */
package com.solrimex.layernetwork.token.access

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class AccessTokenRemoteService @Inject constructor(
    private val apiService: AccessTokenAPIService
) {

    /**
     * Requests an access token.
     */
    suspend fun getAccessToken(): Response<AccessTokenResponse> {
        val body = AccessTokenRequestBody(
            "YOUR_CONSUMER_KEY",
            "YOUR_CONSUMER_SECRET"
        )
        // The raw Response is returned, so callers check its status and body themselves.
        return apiService.create(body)
    }
}
