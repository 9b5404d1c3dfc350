/*
 * Retrofit endpoints that post an access token request body to /accessTokens: one returns a Call
 * to run blocking or by callback, and the other suspends.
 */
package com.solrimex.layernetwork.token.access

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccessTokenAPIService {

    @POST("/accessTokens")
    fun createSync(@Body requestBody: AccessTokenRequestBody): Call<AccessTokenResponse>

    @POST("/accessTokens")
    suspend fun create(@Body requestBody: AccessTokenRequestBody): Response<AccessTokenResponse>
}
