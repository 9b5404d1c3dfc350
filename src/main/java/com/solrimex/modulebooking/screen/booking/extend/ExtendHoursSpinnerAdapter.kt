/*
 * Spinner adapter over extension-hour items in which each item builds its own view, both for the
 * closed spinner and for its drop-down rows.
 */
package com.solrimex.modulebooking.screen.booking.extend

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class ExtendHoursSpinnerAdapter(context: Context, resource: Int, items: List<ExtendHourSpinnerItem>?) :
        ArrayAdapter<ExtendHourSpinnerItem>(context, resource, items ?: emptyList()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItem(position)?.getListItemView(convertView, parent)!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // Drop-down rows are built by the same item method as the selected row.
        return getItem(position)?.getListItemView(convertView, parent)
    }
}
