/*
 * Singleton pass-through over OAuth2SessionAPIService that adds no logic: each method forwards its
 * call and returns the Retrofit Response unchanged.
 */
package com.solrimex.layernetwork.oauth2

import com.solrimex.layerentity.data.OAuth2Session
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class OAuth2SessionRemoteService @Inject constructor(private val apiService: OAuth2SessionAPIService) {

    suspend fun getPasswordToken(): Response<Any> = apiService.getPasswordToken()

    suspend fun getOAuth2Session(token: String): Response<OAuth2Session> = apiService.getOAuth2Session(
        token = token
    )

    suspend fun getRegistrationPasswordToken(): Response<Any> = apiService.getRegistrationPasswordToken()

    companion object {
        // HTTP header names are case-insensitive, so this matches the password-token header that
        // OAuth2APIService.getAuthorise sends.
        @JvmStatic
        val passwordTokenHeaderKey = "Password-Token"
    }

}
