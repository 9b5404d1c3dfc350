/*
 * Manages linked logins by forwarding list, link-request, confirmation, switch and removal calls
 * to the injected remote service. Responses come back unprocessed. Switching yields a
 * SessionResponse that callers must apply themselves, because this class holds no session state.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.data.LinkedLogin
import com.solrimex.layernetwork.linkedlogin.LinkedLoginRemoteService
import com.solrimex.layernetwork.session.SessionRequestBody
import com.solrimex.layernetwork.session.SessionResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class LinkedLoginRepository @Inject constructor(private val linkedLoginRemoteService: LinkedLoginRemoteService) {

    suspend fun getAllLinkedAccount(): Response<List<LinkedLogin>> =
        linkedLoginRemoteService.getAllLinkedLogin()

    /**
     * The body is typed Any, so callers can rely only on the status and headers, not on a typed
     * payload.
     */
    suspend fun requestNewLink(sessionRequestBody: SessionRequestBody): Response<Any> {
        return linkedLoginRemoteService.requestLinkedLogin(sessionRequestBody)
    }

    suspend fun confirmLinkedLogin(confirmationToken: String): Response<Any> {
        return linkedLoginRemoteService.confirmLinkedLogin(confirmationToken)
    }

    suspend fun switchAccount(linkedLoginID: String): Response<SessionResponse> {
        return linkedLoginRemoteService.switchAccount(linkedLoginID)
    }

    suspend fun removeLinkedAccount(linkedLoginID: String): Response<Any> {
        return linkedLoginRemoteService.removeLinkedAccount(linkedLoginID)
    }
}
