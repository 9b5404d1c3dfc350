package com.solrimex.layernetwork.user.account.location

import com.solrimex.layerentity.data.account.user.AccountLocation
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Account Location Remote Service
 * @param APIService Service API
 * @see AccountLocationAPIService
 */
@Singleton
class AccountLocationRemoteService @Inject constructor(
    private val APIService: AccountLocationAPIService
) {

    /**
     * Retrieve locations for an account
     */
    suspend fun getLocations(): Response<AccountLocation> = APIService.locations()


    /**
     * Update a location of account
     * @param id ID of Location
     * @param body Body
     */
    suspend fun updateLocation(
        id: String,
        body: UpdateAccountLocationRequestBody
    ): Response<AddressVerificationResponse> = APIService.update(id, body)


    /**
     * Create a location for an account
     * @param body Body
     */
    suspend fun createLocation(body: AddAccountLocationRequestBody): Response<AddressVerificationResponse> =
        APIService.create(body)


    /**
     * Delete a location of account
     * @param id ID of Location
     */
    suspend fun deleteLocation(id: String): Response<AddressVerificationResponse> =
        APIService.delete(id)
}
