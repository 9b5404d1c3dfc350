/*
 * Exposes time zones from the remote service as an injectable singleton and returns the unmodified
 * Retrofit response.
 */
package com.solrimex.layerrepository.user.account.location

import com.solrimex.layernetwork.user.account.location.timezone.TimezoneRemoteService
import com.solrimex.layernetwork.user.account.location.timezone.TimezoneResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Holds no state of its own beyond the injected remote service.
 */
@Singleton
class TimezoneRepository @Inject constructor(
    private val timezoneRemoteService: TimezoneRemoteService
) {
    /**
     * Returns time zones.
     */
    suspend fun timeZone(): Response<TimezoneResponse> = timezoneRemoteService.timeZone()
}
