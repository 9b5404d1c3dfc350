/*
 * Represents one entry of the modify-booking menu and builds its list row. getListItemView
 * inflates the row layout only when no recycled view is offered, then stores a ViewHolder in that
 * view's tag. On reuse it reads the holder back from the tag, so the icon and title views are
 * looked up once per row. In both cases the holder then copies this item's icon and title into
 * those views.
 */
package com.solrimex.modulebooking.screen.booking.detail.menu.booking.modify

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solrimex.modulebase.list.IListItemViewGettable
import com.solrimex.modulebooking.R

class ModifyBookingMenuItem(
        val id: Int,
        private val title: String,
        private val icon: Drawable?
) : IListItemViewGettable {

    override fun getListItemView(convertView: View?, parent: ViewGroup?): View? {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            // Inflating with attachToRoot false leaves adding the row to the list's parent.
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_modify_booking_menu, parent, false)
            viewHolder = ViewHolder(
                    view.findViewById(R.id.icon_modify_booking_menu_item),
                    view.findViewById(R.id.text_modify_booking_menu_item))
            view.tag = viewHolder
        } else {
            view = convertView
            // The cast expects every recycled view to come from this method; a view with another
            // tag would throw ClassCastException.
            viewHolder = view.tag as ViewHolder
        }
        viewHolder.updateViewBy(this)
        return view
    }

    private class ViewHolder(private val imageViewIcon: ImageView,
                             private val textViewTitle: TextView) {

        fun updateViewBy(menuItem: ModifyBookingMenuItem) {
            // A null icon clears the image view.
            imageViewIcon.setImageDrawable(menuItem.icon)
            textViewTitle.text = menuItem.title

        }
    }
}
