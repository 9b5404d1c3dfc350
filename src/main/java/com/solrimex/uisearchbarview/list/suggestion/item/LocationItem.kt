/*
 * Represents a named coordinate pair that the suggestion list shows as one text row, recycling
 * inflated rows through a holder kept in the view tag. Equality and hashing use only latitude and
 * longitude, so the name is ignored, and clone copies all three fields into a new instance.
 */
package com.solrimex.uisearchbarview.list.suggestion.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrimex.uisearchbarview.R

/***
 * Presentation model for location with user defined name
 */
class LocationItem(
        var name: String?,
        var latitude: Double,
        var longitude: Double
) : ISuggestionItem,Cloneable {

    companion object {
        @JvmField
        var NULL = LocationItem("", 0.0, 0.0)
    }

    override fun getType() = SuggestionItemType.TYPE_SUGGESTION_ITEM

    override fun getListItemView(
        convertView: View?,
        parent: ViewGroup
    ): View {
        var v = convertView
        var holder: ViewHolder
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored in the tag. A recycled row must come from this method, because its tag is cast
        // straight to this class's holder.
        if (v == null) {
            v = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion, parent, false)
            // The root of the inflated layout must be a TextView, or this cast fails.
            holder = ViewHolder(v as TextView)
            v.tag = holder
        } else {
            holder = v.tag as ViewHolder
        }

        holder.updateViewBy(this)

        return v

    }

    private class ViewHolder(private val titleTextView: TextView?) {
        fun updateViewBy(item: LocationItem) {
            titleTextView?.text = item.name
        }

    }

    public override fun clone(): LocationItem {
        var clone = NULL
        try {
            clone = super.clone() as LocationItem
            clone.name = this.name
            clone.latitude = this.latitude
            clone.longitude = this.longitude
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return clone
    }

    /**
     * Two locations are equal when they share the same coordinates, regardless of name
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as LocationItem
        // Double.compareTo keeps equality consistent with hashCode. For example, (10.0, 20.0)
        // named Home equals (10.0, 20.0) named Work.
        return other.latitude.compareTo(latitude) == 0 && other.longitude.compareTo(longitude) == 0
    }

    override fun hashCode(): Int {
        return latitude.hashCode() * 31 + longitude.hashCode()
    }
}
