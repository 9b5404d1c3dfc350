/*
 * Backs an address suggestion list in which each item builds its own row view and reports its own
 * row type. Filtering ignores the typed text. Any non-null query returns the full list given at
 * construction, and a null query yields no results, which invalidates the list.
 */
package com.solrimex.uisearchbarview.list.suggestion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import com.solrimex.uisearchbarview.AddressListAdapter
import com.solrimex.uisearchbarview.list.suggestion.item.ISuggestionItem
import com.solrimex.uisearchbarview.list.suggestion.item.SuggestionItemType

class SuggestionListAdapter: ArrayAdapter<ISuggestionItem>, AddressListAdapter {

    private var resultList: List<ISuggestionItem>? = null
    /**
     * Holds the full list given at construction, which every filter pass returns unchanged.
     */
    private val items: List<ISuggestionItem>

    constructor(context: Context, resource: Int, items: List<ISuggestionItem>):
            super(context, resource, items) {
        this.items = items
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each item must return a non-null view here, or the cast throws.
        val item = getItem(position)?.getListItemView(convertView, parent)
        return item as View
    }

    override fun getFilter(): Filter {

        return object: Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredResults = FilterResults()
                constraint?.let {
                    filteredResults.values = items
                    filteredResults.count = items.count()
                }
                return filteredResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A result count of zero, which a null query always produces, leads to
                // invalidation rather than a data-changed notice.
                if (results != null && results.count != 0) {
                    resultList = results.values as List<ISuggestionItem>?
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // The row type is the item's type ordinal, or 0 when the item or its type is missing. It
        // must stay below getViewTypeCount, as ListView requires.
        return getItem(position)?.getType()?.ordinal?:0
    }

    override fun getViewTypeCount(): Int {
        // The ordinal is the number of row types: if TYPE_MAX_COUNT has ordinal 3, only types 0 to
        // 2 are valid.
        return SuggestionItemType.TYPE_MAX_COUNT.ordinal
    }
}
