/*
 * Feeds booking list items to an ArrayAdapter, which treats a null list as empty. Each item
 * supplies its own view type and builds its own row view.
 */
package com.solrimex.modulebooking.screen.booking.list.list.booking

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class BLAdapter(
        context: Context,
        resource: Int,
        objects: List<IBookingListItem>?
) : ArrayAdapter<IBookingListItem>(
        context,
        resource,
        objects ?: emptyList()
) {

    /**
     * Returns -1, the platform's ignore type, when the item or its type is null.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.getItemType()?.ordinal ?: -1

    /**
     * This is 3, because TYPE_MAX_COUNT comes after the three real row types.
     */
    override fun getViewTypeCount(): Int = BLItemType.TYPE_MAX_COUNT.ordinal

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            getItem(position)?.getListItemView(convertView, parent) as View
}
