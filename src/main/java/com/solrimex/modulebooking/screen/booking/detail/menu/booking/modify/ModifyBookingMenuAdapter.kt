/*
 * Lets each modify-booking menu item build or reuse its own row view, with a null item list
 * treated as empty.
 */
package com.solrimex.modulebooking.screen.booking.detail.menu.booking.modify

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class ModifyBookingMenuAdapter(context: Context, resource: Int, objects: List<ModifyBookingMenuItem>?) :
    ArrayAdapter<ModifyBookingMenuItem>(context, resource, objects ?: emptyList()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Row inflation and binding are delegated to the item at this position.
        return getItem(position)?.getListItemView(convertView, parent)!!
    }
}
