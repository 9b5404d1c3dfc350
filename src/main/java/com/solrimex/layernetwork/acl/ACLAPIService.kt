/*
 * Retrofit endpoint that reads the access-control list with GET /acl.
 */
package com.solrimex.layernetwork.acl

import retrofit2.Response
import retrofit2.http.GET

interface ACLAPIService {

    @GET("/acl")
    suspend fun readList(): Response<ACLResponse>
}
