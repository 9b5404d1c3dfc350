/*
 * Callback contract for handling a request to load more search results.
 */
package com.solrimex.modulesearch.screen.search.result.event

interface ISearchResultLoadMoreEventHandler {
    fun onEvent(event: SearchResultLoadMoreEvent)
}
