/*
 * Injected singleton that forwards the default search filter request to the API interface and
 * returns the raw Retrofit Response unchanged.
 */
package com.solrimex.layernetwork.search

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class DefaultSearchFilterRemoteService @Inject constructor(private val apiServiceDefaultSearch: DefaultSearchFilterApiService) {
    suspend fun getDefaultSearchFilter() : Response<FilterResponse> = apiServiceDefaultSearch.read()
}
