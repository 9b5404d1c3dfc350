/*
 * Passes session-token requests straight to the remote service. Two of the calls return
 * Response<Any>, so their body has no declared type and callers must cast or inspect it before
 * use.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.layernetwork.oauth2.OAuth2SessionRemoteService
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OAuth2SessionRepository @Inject constructor(private val oAuth2SessionRemoteService: OAuth2SessionRemoteService) {

    suspend fun getPasswordToken(): Response<Any> {
        return oAuth2SessionRemoteService.getPasswordToken()
    }

    suspend fun getOAuth2Session(token: String): Response<OAuth2Session> {
        return oAuth2SessionRemoteService.getOAuth2Session(token)
    }

    suspend fun getRegistrationPasswordToken(): Response<Any> {
        return oAuth2SessionRemoteService.getRegistrationPasswordToken()
    }
}
