/*
 * A loading-placeholder row that inflates a new layout on every call. It ignores any recycled
 * convertView.
 */
package com.solrimex.modulebooking.screen.booking.list.list.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solrimex.modulebooking.R

class BookingListItemTypePreLoad : IBookingListItem {
    override fun getItemType(): BLItemType = BLItemType.TYPE_PRE_LOAD
    override fun getListItemView(convertView: View?, parent: ViewGroup?): View = LayoutInflater
            .from(parent?.context)
            .inflate(R.layout.item_booking_list_pre_load, parent, false)
}
