package com.solrimex.uisearchbarview.list.suggestion.item

/***
 * Each item of Suggestion List will have type for displaying on UI
 */
enum class SuggestionItemType {
    TYPE_TITLE_ITEM,
    TYPE_SUGGESTION_ITEM,
    /**
     * Not an item type: it counts the entries above, for use as a view type count.
     */
    TYPE_MAX_COUNT;

}
