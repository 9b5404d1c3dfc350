/*
 * Shows VehicleDetailItem rows in an ArrayAdapter list by letting each item build its own view,
 * passing the reused view along unchanged.
 */
package com.solrimex.modulesearch.screen.vehicle.detail.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class VehicleDetailListAdapter(context: Context,
                               resource: Int,
                               objects: List<VehicleDetailItem>): ArrayAdapter<VehicleDetailItem>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The resource id given to the constructor is only handed to the superclass; the row
        // layout comes from the item.
        return getItem(position)?.getListItemView(convertView, parent) as View
    }

}
