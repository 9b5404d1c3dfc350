/*
 * Passes an address and token straight to the remote verification service and returns the raw
 * Retrofit response, with no caching or checks.
 */
package com.solrimex.layerrepository.user.account.location

import com.solrimex.layernetwork.user.account.location.address.AddressVerificationRemoteService
import com.solrimex.layernetwork.user.account.location.address.AddressVerificationResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Both arguments are nullable and forwarded unchanged, so any null check is left to the remote
 * service or its callers.
 */
@Singleton
class AddressVerificationRepository @Inject constructor(
    private val addressVerificationRemoteService: AddressVerificationRemoteService
) {
    /**
     * Returns verified address.
     */
    suspend fun addressVerification(
        address: String?,
        token: String?
    ): Response<AddressVerificationResponse> =
        addressVerificationRemoteService.addressVerification(address, token)
}
