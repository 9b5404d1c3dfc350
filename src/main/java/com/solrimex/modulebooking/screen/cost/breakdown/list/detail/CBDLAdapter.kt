/*
 * Shows a list of cost breakdown rows through an ArrayAdapter. Each row item builds or reuses its
 * own view. The ordinal of the item's type is used as the view type, so a recycled view only comes
 * back to a row of the same kind.
 */
package com.solrimex.modulebooking.screen.cost.breakdown.list.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class CBDLAdapter(context: Context, resId: Int, resource: List<ICostBreakdownDetailListItem>?):
    ArrayAdapter<ICostBreakdownDetailListItem>(context, resId, resource ?: emptyList()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.getItemType()?.ordinal ?: -1
    }

    override fun getViewTypeCount(): Int {
        // TYPE_MAX_COUNT's ordinal is 2, so types 0 and 1 are declared; a new row type must go
        // before it.
        return CBDLItemType.TYPE_MAX_COUNT.ordinal
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItem(position)!!.getListItemView(convertView, parent)
    }

}
