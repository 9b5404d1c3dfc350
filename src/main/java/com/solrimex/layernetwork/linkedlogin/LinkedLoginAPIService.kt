/*
 * Declares the linked-login endpoints as suspend Retrofit calls. They list linked logins, switch
 * to one, request and confirm a link, and remove one. Each call returns a Response, so HTTP error
 * statuses come back as values to check rather than as exceptions.
 */
package com.solrimex.layernetwork.linkedlogin

import com.solrimex.layerentity.data.LinkedLogin
import com.solrimex.layernetwork.session.SessionRequestBody
import com.solrimex.layernetwork.session.SessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LinkedLoginAPIService {

    @GET("/linkedLogin")
    suspend fun getAllLinkedLogin(): Response<List<LinkedLogin>>

    /**
     * A GET on the linked login's id returns the session for that account.
     */
    @GET("/linkedLogin/{linkedLoginID}")
    suspend fun switchAccount(@Path("linkedLoginID") linkedLoginID: String): Response<SessionResponse>

    @POST("/linkedLogin")
    suspend fun requestLinkedLogin(@Body requestBody: SessionRequestBody): Response<Any>

    @GET("/linkedLogin/confirm/{token}")
    suspend fun confirmLinkedLogin(@Path("token") confirmationToken: String): Response<Any>

    @DELETE("/linkedLogin/{linkedLoginID}")
    suspend fun removeLinkedAccount(@Path("linkedLoginID") linkedLoginID: String): Response<Any>

}
