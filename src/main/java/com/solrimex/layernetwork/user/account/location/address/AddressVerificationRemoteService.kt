/*
 * An injectable singleton that forwards verification calls unchanged to the Retrofit service and
 * returns its Response, so callers can check the status and body.
 */
package com.solrimex.layernetwork.user.account.location.address

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddressVerificationRemoteService @Inject constructor(
    private val APIService: AddressVerificationAPIService
) {
    suspend fun addressVerification(
        address: String?,
        token: String?
    ) = APIService.addressVerification(address, token)
}
