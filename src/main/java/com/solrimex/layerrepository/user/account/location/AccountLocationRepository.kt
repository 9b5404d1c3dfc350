package com.solrimex.layerrepository.user.account.location

import com.solrimex.layerentity.data.account.user.AccountLocation
import com.solrimex.layernetwork.user.account.location.AccountLocationRemoteService
import com.solrimex.layernetwork.user.account.location.AddAccountLocationRequestBody
import com.solrimex.layernetwork.user.account.location.AddressVerificationResponse
import com.solrimex.layernetwork.user.account.location.UpdateAccountLocationRequestBody
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Thin pass-through to the remote service; every call returns the raw Retrofit Response, so
 * callers must check isSuccessful and body themselves. Being a singleton, one instance and one
 * service are shared app-wide.
 */
@Singleton
class AccountLocationRepository @Inject constructor(
    private val accountLocationRemoteService: AccountLocationRemoteService
) {
    /**
     * Returns locations for a current account.
     */
    suspend fun getLocations(): Response<AccountLocation> =
        accountLocationRemoteService.getLocations()

    /**
     * Update location for a current account.
     * @param id Id of location.
     * @param body Request body.
     */
    suspend fun updateLocation(
        id: String,
        body: UpdateAccountLocationRequestBody
    ): Response<AddressVerificationResponse> =
        accountLocationRemoteService.updateLocation(id, body)

    /**
     * Create location for a current account.
     * @param body Request body.
     */
    suspend fun createLocation(
        body: AddAccountLocationRequestBody
    ): Response<AddressVerificationResponse> =
        accountLocationRemoteService.createLocation(body)

    /**
     * Delete location for a current account.
     * @param id Id of location.
     */
    suspend fun deleteLocation(
        id: String
    ): Response<AddressVerificationResponse> =
        accountLocationRemoteService.deleteLocation(id)
}
