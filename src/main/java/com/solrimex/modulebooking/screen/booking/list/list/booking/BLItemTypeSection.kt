/*
 * A section header row that inflates its layout once and keeps a ViewHolder in the view's tag.
 * When a view is recycled, it reuses that holder to show the title.
 */
package com.solrimex.modulebooking.screen.booking.list.list.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solrimex.modulebooking.R

class BLItemTypeSection(private val title: String) : IBookingListItem {

    override fun getItemType(): BLItemType = BLItemType.TYPE_SECTION

    override fun getListItemView(convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_booking_list_section, parent, false)
            // The layout's root must be a TextView, or this cast fails.
            holder = ViewHolder(view as TextView)
            view.tag = holder
        } else {
            view = convertView
            // This relies on recycled views of this type having been created here, so their tag
            // holds this ViewHolder.
            holder = convertView.tag as ViewHolder
        }

        holder.updateViewBy(this)

        return view
    }

    private class ViewHolder(private val sectionTextView: TextView) {
        fun updateViewBy(section: BLItemTypeSection) {
            sectionTextView.text = section.title
        }
    }
}
