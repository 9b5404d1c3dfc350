/*
 * Holds one help-list row (menu id, title, icon) and builds its view with the view-holder pattern.
 * A new row inflates the layout and caches its icon and title views in a ViewHolder stored as the
 * view's tag, while a recycled row reuses that tag. In both cases the holder is then filled from
 * this item.
 */
package com.solrimex.goget.screen.info

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solrimex.goget.R
import com.solrimex.modulebase.list.IListItemViewGettable

class InfoListItem(
    val id: Int,
    private val title: String,
    private val icon: Drawable
)
  : IListItemViewGettable {

  private class ViewHolder (
      private val icon: ImageView,
      private val titleTextView: TextView
  ) {
    fun updateViewBy(infoListItem: InfoListItem) {
      icon.setImageDrawable(infoListItem.icon)
      titleTextView.text = infoListItem.title
    }
  }

  override fun getListItemView(convertView: View?, parent: ViewGroup?): View {
    var viewHolder: ViewHolder?
    var convertView = convertView
    if (convertView == null) {
      convertView = LayoutInflater.from(parent?.context).inflate(R.layout.item_info_list, parent, false)

      val icon = convertView.findViewById<ImageView>(R.id.icon_il_item)
      val titleTextView = convertView.findViewById<TextView>(R.id.txt_info_item)
      viewHolder = ViewHolder(icon, titleTextView)
      convertView.tag = viewHolder

    } else {
      // Assumes every recycled view was built by this method; a view with any other tag makes the
      // cast throw.
      viewHolder = convertView.tag as ViewHolder
    }

    viewHolder.updateViewBy(this)

    return convertView!!
  }
}
