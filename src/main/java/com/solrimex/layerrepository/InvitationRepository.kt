/*
 * Fetches and sends invitations through the injected remote service, returning each Retrofit
 * Response as is.
 */
package com.solrimex.layerrepository

import com.solrimex.layernetwork.invitation.InvitationRemoteService
import com.solrimex.layernetwork.invitation.InvitationResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class InvitationRepository @Inject constructor(private val invitationRemoteService: InvitationRemoteService) {

    suspend fun getInvitation(): Response<InvitationResponse> =
        invitationRemoteService.getInvitation()

    /**
     * The whole email list goes in one call, and an empty list is forwarded without checks.
     */
    suspend fun sendInvitation(emails: List<String>): Response<InvitationResponse> =
        invitationRemoteService.sendInvitation(emails)

}
