/*
 * Wraps the address-access remote service behind an injectable singleton and returns its raw
 * Retrofit response, so callers read the status code and body themselves.
 */
package com.solrimex.layerrepository.user.account.location

import com.solrimex.layernetwork.user.account.location.address.access.AddressVerificationAccessRemoteService
import com.solrimex.layernetwork.user.account.location.address.access.AddressVerificationAccessResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * A single shared instance is injected, so every caller goes through the same remote service.
 */
@Singleton
class AddressVerificationAccessRepository @Inject constructor(
    private val addressVerificationAccessRemoteService: AddressVerificationAccessRemoteService
) {
    /**
     * Returns address access token.
     */
    suspend fun addressAccessToken(): Response<AddressVerificationAccessResponse> =
        addressVerificationAccessRemoteService.addressAccessToken()
}
