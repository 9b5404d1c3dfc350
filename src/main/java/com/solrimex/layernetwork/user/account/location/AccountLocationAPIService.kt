package com.solrimex.layernetwork.user.account.location

import com.solrimex.layerentity.data.account.user.AccountLocation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * API Service
 */
interface AccountLocationAPIService {
    /**
     * Fetch locations items of an user
     * @see Response
     */
    @GET("/myAccount/location")
    suspend fun locations(): Response<AccountLocation>


    /**
     * Update a location of an user
     * @see Response
     */
    @PUT("/myAccount/location/{id}")
    suspend fun update(
        @Path("id") id: String,
        @Body body: UpdateAccountLocationRequestBody
    ): Response<AddressVerificationResponse>


    /**
     * Create a location for an account
     * @see Response
     */
    @POST("/myAccount/location")
    suspend fun create(
        @Body body: AddAccountLocationRequestBody
    ): Response<AddressVerificationResponse>


    /**
     * Delete a location of an account by Id
     * @see Response
     */
    @DELETE("/myAccount/location/{id}")
    suspend fun delete(
        @Path("id") id: String
    ): Response<AddressVerificationResponse>
}
