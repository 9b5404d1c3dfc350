/*
 * Popup menu adapter that fills each row with an item's icon and title. It inflates the row layout
 * only when no recycled view is passed, looks up the icon and title views by id, and then passes
 * the filled row to the base adapter.
 */
package com.solrimex.modulebase.popupmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solrimex.modulebase.R
import com.skydoves.powermenu.MenuBaseAdapter

class IconMenuAdapter : MenuBaseAdapter<IconPowerMenuItem>() {
    override fun getView(index: Int, view: View?, viewGroup: ViewGroup): View {
        var view = view
        val context: Context = viewGroup.getContext()
        // A recycled view is reused as is; otherwise the row is inflated without attaching, since
        // the list adds it.
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.row_popup_menu, viewGroup, false)
        }
        // Throws if the item at this index is not an IconPowerMenuItem.
        val item = getItem(index) as IconPowerMenuItem
        val icon = view?.findViewById<ImageView>(R.id.tvMenuIcon)
        if (icon != null) icon.setImageDrawable(item.icon)
        val optionName = view?.findViewById<TextView>(R.id.tvMenuTitle)
        if (optionName != null) optionName.setText(item.title)
        // The base adapter still receives the filled view, so its own per-row handling runs last.
        return super.getView(index, view, viewGroup)
    }
}
