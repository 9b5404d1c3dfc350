/*
 * Fetches the membership type list from the injected remote service and returns the Retrofit
 * Response unprocessed. Nothing is cached, so each call reaches the service.
 */
package com.solrimex.layerrepository

import com.solrimex.layernetwork.membership.type.MembershipTypeRemoteService
import com.solrimex.layernetwork.membership.type.MembershipTypeResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class MembershipTypeRepository @Inject constructor(
    private val membershipTypeRemoteService: MembershipTypeRemoteService
) {

    suspend fun getMembershipTypes(): Response<MembershipTypeResponse> =
        membershipTypeRemoteService.getMembershipTypeList()

}
