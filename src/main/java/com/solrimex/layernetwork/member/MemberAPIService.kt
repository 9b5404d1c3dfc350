/*
 * Declares the member endpoints under /members: list, read by id, update by id with a body, and
 * delete by id. Both reads return MemberResponse, which wraps a list.
 */
package com.solrimex.layernetwork.member

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface MemberAPIService {

    @GET("/members")
    suspend fun readList(): Response<MemberResponse>

    @GET("/members/{id}")
    suspend fun read(@Path("id") id: String): Response<MemberResponse>

    @PUT("/members/{id}")
    suspend fun update(
        @Path("id") id: String,
        @Body body: MemberRequestBody
    ): Response<MemberResponse>

    @DELETE("/members/{id}")
    suspend fun deleteExtraDriver(
        @Path("id") id: String
    ): Response<Any>

}
