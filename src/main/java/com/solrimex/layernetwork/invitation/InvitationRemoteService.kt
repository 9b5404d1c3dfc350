package com.solrimex.layernetwork.invitation

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class InvitationRemoteService @Inject constructor(
    private val apiService: InvitationAPIService
) {
    suspend fun getInvitation(): Response<InvitationResponse> = apiService.read()

    suspend fun sendInvitation(emails: List<String>): Response<InvitationResponse> = apiService.create(emails)
}
