/*
 * Declares the Retrofit endpoints for the account profile: reading it, updating it by id with a
 * settings body, and reading or creating a deletion request.
 */
package com.solrimex.layernetwork.user.account.profile

import com.solrimex.layerentity.data.account.user.AccountDeletion
import com.solrimex.layerentity.data.account.user.Profile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileAPIService {
    @GET("/myAccount/profile")
    suspend fun profile(): Response<Profile>

    /**
     * ProfileRemoteService passes the member number here, or an empty string when it is missing.
     */
    @PUT("/myAccount/profile/{id}")
    suspend fun update(@Path("id") id: String?, @Body body: ProfileRequestBody): Response<Profile>

    @GET("/myAccount/deletionRequest")
    suspend fun accountDeletion(): Response<AccountDeletion>

    @POST("/myAccount/deletionRequest")
    suspend fun createAccountDeletion(): Response<AccountDeletion>
}
