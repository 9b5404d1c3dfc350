/*
 * Declares POST /sessions twice: createSync returns a Retrofit Call the caller must execute or
 * enqueue, while create suspends and returns the Response directly.
 */
package com.solrimex.layernetwork.session

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SessionAPIService {

    @POST("/sessions")
    fun createSync(@Header("X-Access-Token") accessTokenHash: String,
                   @Body requestBody: SessionRequestBody
    ): Call<SessionResponse>

    @POST("/sessions")
    suspend fun create(@Header("X-Access-Token") accessTokenHash: String,
                       @Body requestBody: SessionRequestBody
    ): Response<SessionResponse>
}
