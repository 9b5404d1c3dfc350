/*
 * Retrofit GET of /landingPages/my whose body parses into MembershipTypeResponse.
 */
package com.solrimex.layernetwork.membership.type

import retrofit2.Response
import retrofit2.http.GET

interface MembershipTypeAPIService {
    @GET("/landingPages/my")
    suspend fun read(): Response<MembershipTypeResponse>
}
