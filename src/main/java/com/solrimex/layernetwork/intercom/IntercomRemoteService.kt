/*
 * Injected singleton that forwards both suspend calls to IntercomAPIService and returns its
 * Response unchanged, so callers must check status and body themselves.
 */
package com.solrimex.layernetwork.intercom

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class IntercomRemoteService @Inject constructor(private val apiService: IntercomAPIService) {
    suspend fun getSession(accessTokenHash: String, memberId: String):Response<IntercomResponse> {
        return apiService.create(accessTokenHash, memberId)
    }

    suspend fun getMemberProperties():Response<IntercomMemberPropertiesResponse> {
        return apiService.getMemberProperties()
    }
}
