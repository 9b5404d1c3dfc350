/*
 * Retrofit call that fetches the time zone list with GET /timeZones.
 */
package com.solrimex.layernetwork.user.account.location.timezone

import retrofit2.Response
import retrofit2.http.GET

interface  TimezoneAPIService {
    @GET("/timeZones")
    suspend fun timezones(): Response<TimezoneResponse>
}
