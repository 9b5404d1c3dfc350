/*
 * Singleton that forwards address access token requests to the injected Retrofit service and hands
 * back its Response unchanged.
 */
package com.solrimex.layernetwork.user.account.location.address.access

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddressVerificationAccessRemoteService @Inject constructor(
    private val APIService: AddressVerificationAccessAPIService
){
    suspend fun addressAccessToken() = APIService.addressAccessToken()
}
