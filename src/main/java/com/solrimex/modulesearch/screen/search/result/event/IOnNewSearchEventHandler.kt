/*
 * Callback contract for receiving a new search request, which may be null.
 */
package com.solrimex.modulesearch.screen.search.result.event

interface IOnNewSearchEventHandler {

    fun onEvent(searchEvent: NewSearchEvent?)
}
