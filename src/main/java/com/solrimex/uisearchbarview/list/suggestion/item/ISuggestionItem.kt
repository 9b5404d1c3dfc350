package com.solrimex.uisearchbarview.list.suggestion.item

import android.view.View
import android.view.ViewGroup

/**
 * Each item that want to displayed in suggestion list
 * As title or detail
 */
interface ISuggestionItem {
    /**
     * Types are used to pick which row view a convertView may be reused for.
     */
    fun getType(): SuggestionItemType
    fun getListItemView(
        convertView: View?,
        parent: ViewGroup
    ): View
}
