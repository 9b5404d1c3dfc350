/*
 * Contract for cost breakdown rows: each one gives its view type and builds or rebinds its own
 * view.
 */
package com.solrimex.modulebooking.screen.cost.breakdown.list.detail

import android.view.View
import android.view.ViewGroup

interface ICostBreakdownDetailListItem {
    fun getItemType(): CBDLItemType
    fun getListItemView(convertView: View?, parent: ViewGroup?): View
}
