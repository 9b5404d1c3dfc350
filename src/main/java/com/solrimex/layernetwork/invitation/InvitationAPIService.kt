package com.solrimex.layernetwork.invitation

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface InvitationAPIService {

    @GET("/invitation")
    suspend fun read(): Response<InvitationResponse>

    /**
     * Each address is sent as its own emails[] field.
     */
    @FormUrlEncoded
    @POST("/invitation")
    suspend fun create(@Field("emails[]") emails: List<String>): Response<InvitationResponse>
}
