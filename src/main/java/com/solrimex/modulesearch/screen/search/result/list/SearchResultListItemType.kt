/*
 * Row kinds of the result list; the adapter uses their ordinals as view types.
 */
package com.solrimex.modulesearch.screen.search.result.list

enum class SearchResultListItemType {
    TYPE_POD,
    TYPE_VEHICLE,
}
