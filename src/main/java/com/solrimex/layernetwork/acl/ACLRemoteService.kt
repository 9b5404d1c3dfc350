/*
 * Singleton that forwards getACLList straight to ACLAPIService.readList, returning its Response
 * unchanged.
 */
package com.solrimex.layernetwork.acl

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class ACLRemoteService @Inject constructor(
    private val apiService: ACLAPIService
) {
    suspend fun getACLList(): Response<ACLResponse> = apiService.readList()
}
