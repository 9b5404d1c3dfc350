/*
 * Declares a Retrofit call that sends a bodiless POST to /addressVerificationAccess and returns
 * the raw HTTP response.
 */
package com.solrimex.layernetwork.user.account.location.address.access

import retrofit2.Response
import retrofit2.http.POST

interface  AddressVerificationAccessAPIService {
    @POST("/addressVerificationAccess")
    suspend fun addressAccessToken(): Response<AddressVerificationAccessResponse>
}
