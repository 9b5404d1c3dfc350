/*
 * Feeds InfoListItem rows to a ListView and hands each row's view creation and recycling to the
 * item itself. The given list is cast to a mutable list and becomes the adapter's data.
 */
package com.solrimex.goget.screen.info

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class InfoListAdapter(
    context: Context?,
    resource: Int,
    objects: List<InfoListItem>?
) : ArrayAdapter<InfoListItem>(context as Context, resource, objects as MutableList<InfoListItem?>) {
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val infoListItem = getItem(position)
    return infoListItem?.getListItemView(convertView, parent) as View
  }
}
