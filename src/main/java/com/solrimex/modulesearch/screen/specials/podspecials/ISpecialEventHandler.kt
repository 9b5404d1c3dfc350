/*
 * Callback contract for loading specials, with one failure path that carries a message string and
 * separate success paths for the unfiltered and the location-filtered query results.
 */
package com.solrimex.modulesearch.screen.specials.podspecials

import com.solrimex.layergraphql.graphql.model.LocationPodSpecialQuery
import com.solrimex.layergraphql.graphql.model.PodSpecialQuery

interface ISpecialEventHandler {
    fun onFailure(exception: String)
    fun onSuccess(specialList: List<PodSpecialQuery.PodSpecial>)
    fun onLocationFilterSuccess(specialList: List<LocationPodSpecialQuery.PodSpecial>)
}
