/*
 * Retrofit interface that fetches the default search filter with a suspending GET.
 */
package com.solrimex.layernetwork.search

import retrofit2.Response
import retrofit2.http.GET

interface DefaultSearchFilterApiService {

    @GET("/defaultSearchFilter")
    suspend fun read(): Response<FilterResponse>

}
