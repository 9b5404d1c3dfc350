/*
 * Declares the Retrofit GET call that sends an address and a request token as query parameters and
 * returns the raw HTTP response.
 */
package com.solrimex.layernetwork.user.account.location.address

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressVerificationAPIService {
    @GET("/addressVerification")
    suspend fun addressVerification(
        @Query("address") address: String?,
        @Query("requestToken") token: String?,
    ): Response<AddressVerificationResponse>
}
