/*
 * Renders a section title as a single text row in the suggestion list, and reports the title type
 * so these rows can be told apart from location rows.
 */
package com.solrimex.uisearchbarview.list.suggestion.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrimex.uisearchbarview.R

/***
 * Title of each section of suggestion list
 */
class SuggestionTitleItem(private val title: String) : ISuggestionItem {
    override fun getType() = SuggestionItemType.TYPE_TITLE_ITEM

    override fun getListItemView(
        convertView: View?,
        parent: ViewGroup
    ): View {
        var v = convertView
        var holder: ViewHolder
        // A holder is inflated and tagged only when no row is recycled. A reused row must carry
        // this class's holder in its tag, or the cast fails.
        if (v == null) {
            v = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion_title, parent, false)
            holder = ViewHolder(v as TextView)
            v.tag = holder
        } else {
            holder = v.tag as ViewHolder
        }

        holder.updateViewBy(this)

        return v
    }

    private class ViewHolder(private val titleTextView: TextView?) {
        fun updateViewBy(item: SuggestionTitleItem) {
            titleTextView?.text = item.title
        }

    }
}
