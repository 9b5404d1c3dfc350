/*
 * Common type for search result rows; each row reports its list item type.
 */
package com.solrimex.modulesearch.screen.search.result.list

interface ISearchResultListItem {

    val listItemType: SearchResultListItemType

}
