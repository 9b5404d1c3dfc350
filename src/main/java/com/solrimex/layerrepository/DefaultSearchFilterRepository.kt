package com.solrimex.layerrepository

import com.solrimex.layernetwork.search.DefaultSearchFilterRemoteService
import com.solrimex.layernetwork.search.FilterResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Repository for the remote default search filter
 */
@Singleton
class DefaultSearchFilterRepository @Inject constructor(private val DefaultSearchFilterRemoteService: DefaultSearchFilterRemoteService) {


    /**
     * @return search filter response
     */
    suspend fun getDefaultSearchFilter(): Response<FilterResponse> =
        DefaultSearchFilterRemoteService.getDefaultSearchFilter()


}
