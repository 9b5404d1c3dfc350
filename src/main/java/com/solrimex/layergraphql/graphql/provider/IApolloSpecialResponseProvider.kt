/*
 * Results for the specials queries: each query has its own success method and item type, while
 * both share onError.
 */
package com.solrimex.layergraphql.graphql.provider

import com.solrimex.layergraphql.graphql.model.LocationPodSpecialQuery
import com.solrimex.layergraphql.graphql.model.PodSpecialQuery

interface IApolloSpecialResponseProvider {
    fun onLocationFilterSuccess(specialList: List<LocationPodSpecialQuery.PodSpecial>)
    fun onSuccess(specialList: List<PodSpecialQuery.PodSpecial>)
    fun onError(exception: String)
}
