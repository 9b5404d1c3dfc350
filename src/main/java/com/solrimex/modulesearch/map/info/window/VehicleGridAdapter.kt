/*
 * Feeds VehicleCountItem rows to a RecyclerView. One item_vehicle_count layout is inflated per
 * holder, and each holder fills itself. A null list counts as empty.
 */
package com.solrimex.modulesearch.map.info.window

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.modulesearch.R

internal class VehicleGridAdapter(items: List<VehicleCountItem>?) : RecyclerView.Adapter<VehicleCountItem.ViewHolder>() {

    private var items: List<VehicleCountItem>? = items

    fun setItems(items: List<VehicleCountItem>?) {
        this.items = items
        // A whole-list notice is needed because the new list may differ in size and order, so
        // every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VehicleCountItem.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_vehicle_count, viewGroup, false) as ViewGroup
        return VehicleCountItem.ViewHolder(view)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: VehicleCountItem.ViewHolder, position: Int) {
        val item = items?.get(position) as VehicleCountItem
        holder.updateViewBy(item)
    }

    override fun getItemCount(): Int {
        // Returning 0 for a null list means onBindViewHolder is never called, so its get never
        // runs on null.
        return if (items != null) items!!.size else 0
    }

}
