/*
 * Callback contract for handling a request to refresh the search results.
 */
package com.solrimex.modulesearch.screen.search.result.event

interface ISearchResultRefreshEventHandler {
    fun onEvent(event: SearchResultRefreshEvent)
}
