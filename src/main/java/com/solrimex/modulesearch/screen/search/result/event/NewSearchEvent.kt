/*
 * Event carrying the location item chosen to start a new search.
 */
package com.solrimex.modulesearch.screen.search.result.event

import com.solrimex.uisearchbarview.list.suggestion.item.LocationItem

class NewSearchEvent(val locationItem: LocationItem)
