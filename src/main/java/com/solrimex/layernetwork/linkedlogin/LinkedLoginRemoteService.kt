/*
 * Forwards each linked-login call unchanged to LinkedLoginAPIService through one shared injected
 * instance. It returns the Retrofit Response as it is, so the caller must check the status and
 * read the body.
 */
package com.solrimex.layernetwork.linkedlogin

import com.solrimex.layernetwork.session.SessionRequestBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LinkedLoginRemoteService @Inject constructor(
    private var apiService: LinkedLoginAPIService,
) {
    suspend fun getAllLinkedLogin() = apiService.getAllLinkedLogin()

    suspend fun switchAccount(linkedLoginID: String) = apiService.switchAccount(linkedLoginID)

    suspend fun requestLinkedLogin(sessionRequestBody: SessionRequestBody) = apiService.requestLinkedLogin(sessionRequestBody)

    suspend fun confirmLinkedLogin(confirmationToken: String) = apiService.confirmLinkedLogin(confirmationToken)

    suspend fun removeLinkedAccount(linkedLoginID: String) = apiService.removeLinkedAccount(linkedLoginID)
}
