/*
 * Declares the Retrofit endpoints that register a push token under a numeric id with PUT and
 * remove one by string id with DELETE.
 */
package com.solrimex.layernetwork.pushnotification

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushNotificationAPIService {
    @PUT("/pushNotification/{id}")
    suspend fun create(@Path("id") id: Int?, @Body body: PushNotificationRequestBody): Response<PushNotificationResponse>

    @DELETE("/pushNotification/{id}")
    suspend fun delete(@Path("id") id: String?): Response<PushNotificationResponse>
}
