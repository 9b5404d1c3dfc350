/*
 * Retrofit calls to the session backend. Two GETs return untyped bodies as Response<Any>, and a
 * form POST exchanges a token for an OAuth2Session; callers inspect each Response themselves.
 */
package com.solrimex.layernetwork.oauth2

import com.solrimex.layerentity.data.OAuth2Session
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface OAuth2SessionAPIService {

    @GET("/getAccess")
    suspend fun getPasswordToken(): Response<Any>

    @GET("/getRegistrationAccess")
    suspend fun getRegistrationPasswordToken(): Response<Any>

    @FormUrlEncoded
    @POST("/oauth2Sessions")
    suspend fun getOAuth2Session(@Field("token") token: String): Response<OAuth2Session>

}
