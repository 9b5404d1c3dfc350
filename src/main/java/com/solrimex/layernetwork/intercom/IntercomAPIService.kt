/*
 * Declares the Retrofit calls for chat identification. One fetches member properties, and the
 * other posts an identification for a member id, sending the access token hash as a header.
 */
package com.solrimex.layernetwork.intercom

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface IntercomAPIService {
    @GET("/memberProperties/intercom")
    suspend fun getMemberProperties(): Response<IntercomMemberPropertiesResponse>

    @POST("/chat/identification/{id}")
    suspend fun create(
        @Header("X-Access-Token") accessTokenHash: String,
        @Path("id") memberId: String
    ): Response<IntercomResponse>
}
