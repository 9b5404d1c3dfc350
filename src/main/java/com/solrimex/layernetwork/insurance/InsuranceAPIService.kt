/*
 * Declares three GET calls: a paged /insurances read using offset and limit, an /insurances read
 * filtered by showOption, and a read of one insurance by its id path.
 */
package com.solrimex.layernetwork.insurance

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InsuranceAPIService {
    @GET("/insurances")
    suspend fun readLoggedUserInsurance(@Query("offset") offset: Int?, @Query("limit") pageSize: Int?) : Response<InsuranceResponse>

    @GET("/insurances")
    suspend fun readAllInsurance(@Query("showOption") option: String?): Response<InsuranceResponse>

    @GET("/insurances/{id}")
    suspend fun read(@Path("id") id : Int?) :Response<InsuranceResponse>
}
