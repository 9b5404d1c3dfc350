/*
 * Event with no payload, signalling that search results should be refreshed.
 */
package com.solrimex.modulesearch.screen.search.result.event

class SearchResultRefreshEvent
