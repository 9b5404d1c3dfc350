/*
 * Declares the Retrofit endpoints for reading content: a paged list through offset and limit query
 * parameters, or a single item by id.
 */
package com.solrimex.layernetwork.content

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentAPIService {

    @GET("/contents")
    suspend fun readList(
        @Query("offset") offset: Int?,
        @Query("limit") pageSize: Int?,
    ): Response<ContentResponse>

    @GET("/contents/{id}")
    suspend fun read(@Path("id") id: Int?): Response<ContentResponse>

}
