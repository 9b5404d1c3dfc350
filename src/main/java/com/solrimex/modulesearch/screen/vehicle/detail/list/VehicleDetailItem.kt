/*
 * Builds one row of a vehicle detail list with an icon, a title, a detail text and an optional
 * info button. getListItemView inflates the row layout only when no view is passed, stores the
 * found child views in a ViewHolder as the view's tag, and on reuse reads that holder back. Either
 * way the holder then copies this item's values into the views, so a reused row fully shows the
 * new item. The info icon is shown and wired only when a click listener was given.
 */
package com.solrimex.modulesearch.screen.vehicle.detail.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solrimex.modulebase.helper.view.TintedDrawableHelperCompat
import com.solrimex.modulebase.list.IListItemViewGettable
import com.solrimex.modulesearch.R

class VehicleDetailItem(
    private val iconId: Int,
    private val title: String,
    private val detail: String,
    private val onInfoClickListener: View.OnClickListener?
) : IListItemViewGettable {
    /**
     * With no listener passed, the info icon is hidden for this row.
     */
    constructor(iconResId: Int, feature: String, value: String) : this(iconResId, feature, value, null)

    /**
     * Returns a list item layout
     *
     * @param convertView The old view to overwrite, if one is passed
     * @param parent The parent that this view will eventually be attached to
     *
     * @return Returns a list item layout
     */
    override fun getListItemView(convertView: View?, parent: ViewGroup?): View? {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            // attachToRoot is false because the list attaches the returned row itself; the parent
            // is still used so the layout's own layout params apply.
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_vehicle_detail, parent, false)
            holder = ViewHolder(
                view.findViewById(R.id.icon_vd_list_item_type),
                view.findViewById(R.id.text_vd_list_item_title),
                view.findViewById(R.id.text_vd_list_item_detail),
                view.findViewById(R.id.icon_vd_list_item_info)
            )
            view.tag = holder
        } else {
            view = convertView
            // A passed convertView must be one built by this method, since its tag is cast
            // straight to ViewHolder and any other tag throws ClassCastException.
            holder = view.tag as ViewHolder
        }

        holder.updateViewBy(this)

        return view
    }

    private class ViewHolder(
        private val iconView: ImageView,
        private val titleTextView: TextView,
        private val detailTextView: TextView,
        private val infoView: ImageView
    ) {
        fun updateViewBy(vehicleDetailItem: VehicleDetailItem) {
            iconView.setImageDrawable(
                TintedDrawableHelperCompat.getTintedDrawable(
                    iconView.resources,
                    vehicleDetailItem.iconId,
                    R.color.tint_ic_dark
                )
            )
            titleTextView.text = vehicleDetailItem.title
            detailTextView.text = vehicleDetailItem.detail
            // Both branches set visibility because a reused row may still show the info icon from
            // the item it held before.
            if (vehicleDetailItem.onInfoClickListener != null) {
                infoView.setImageDrawable(
                    TintedDrawableHelperCompat.getTintedDrawable(
                        infoView.resources,
                        R.drawable.ic_vd_info,
                        R.color.selector_image_button_tint
                    )
                )
                infoView.setOnClickListener(vehicleDetailItem.onInfoClickListener)
                infoView.visibility = View.VISIBLE
            } else {
                infoView.visibility = View.GONE
            }
        }
    }
}
