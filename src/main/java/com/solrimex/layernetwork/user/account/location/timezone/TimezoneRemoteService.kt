/*
 * Singleton that passes time zone requests to the Retrofit service and returns its raw Response.
 */
package com.solrimex.layernetwork.user.account.location.timezone

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimezoneRemoteService @Inject constructor(
    private val APIService: TimezoneAPIService
){
    suspend fun timeZone() = APIService.timezones()
}
