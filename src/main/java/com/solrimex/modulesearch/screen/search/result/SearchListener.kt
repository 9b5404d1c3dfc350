/*
 * Declares one callback for signalling that the search screen has loaded.
 */
package com.solrimex.modulesearch.screen.search.result

interface SearchListener {
    fun onSearchScreenLoaded()
}
