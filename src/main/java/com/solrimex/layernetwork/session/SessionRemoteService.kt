/*
 * Wraps the suspending session endpoint as one injected instance, building the credential body so
 * callers pass only the token hash and plain strings.
 */
package com.solrimex.layernetwork.session

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class SessionRemoteService @Inject constructor(
    private val apiService: SessionAPIService
) {

    suspend fun getSession(accessTokenHash: String,
                           username :String,
                           password : String
    ): Response<SessionResponse> {
        val body = SessionRequestBody(username, password)
        return apiService.create(accessTokenHash, body)
    }
}
