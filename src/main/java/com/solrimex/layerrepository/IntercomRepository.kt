/*
 * Forwards session and member-property requests to the injected Intercom remote service, returning
 * each Retrofit Response unprocessed.
 */
package com.solrimex.layerrepository

import com.solrimex.layernetwork.intercom.IntercomMemberPropertiesResponse
import com.solrimex.layernetwork.intercom.IntercomRemoteService
import com.solrimex.layernetwork.intercom.IntercomResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class IntercomRepository @Inject constructor(private val intercomRemoteService: IntercomRemoteService) {

    /**
     * The access-token hash and member id are passed through unchanged, and no hashing happens
     * here.
     */
    suspend fun getSession(accessTokenHash: String, memberId: String)
            : Response<IntercomResponse> =
        intercomRemoteService.getSession(accessTokenHash, memberId)

    suspend fun getMemberProperties(): Response<IntercomMemberPropertiesResponse> =
        intercomRemoteService.getMemberProperties()
}
