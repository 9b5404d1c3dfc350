/*
 * Event with no payload, signalling that more search results should load.
 */
package com.solrimex.modulesearch.screen.search.result.event

class SearchResultLoadMoreEvent
