/*
 * Injected singleton that forwards membership-type list requests to MembershipTypeAPIService and
 * returns the Retrofit Response as-is, without checking its status or body.
 */
package com.solrimex.layernetwork.membership.type

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class MembershipTypeRemoteService @Inject constructor(
    private val membershipTypeAPIService: MembershipTypeAPIService
) {
    suspend fun getMembershipTypeList(): Response<MembershipTypeResponse> {
        return membershipTypeAPIService.read()
    }
}
