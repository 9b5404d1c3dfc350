/*
 * Shows a list of vehicle feature filters in a RecyclerView, where each row is a checkable icon
 * above a two-line title. The adapter keeps the list it was given and renders it as is. Tapping a
 * row flips that item's checked flag in place, redraws only that row through its holder, and then
 * hands the same item to the Callback. The holder looks up its views once when it is created.
 * Binding and clicking share one drawing path, updateViewBy, which paints every view from the
 * item's checked state.
 */
package com.solrimex.modulesearch.screen.search.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.modulebase.helper.view.changeBackground
import com.solrimex.modulesearch.R
import com.solrimex.uicheckableimageview.CheckableImageView

/**
 * Clicks mutate the items in the given list, so the caller's list always reflects the current
 * checked state.
 */
class VehicleFeatureFilterAdapter(
        resource: Int,
        val items: List<VehicleFeatureItem>,
        private val callback: Callback) : RecyclerView.Adapter<VehicleFeatureFilterAdapter.VehicleFeatureHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleFeatureHolder {
        val inflater = LayoutInflater.from(parent.context)
        return VehicleFeatureHolder(inflater, parent)
    }

    /**
     * This runs again each time a holder is reused. The click listener is replaced on every bind,
     * so it always captures the item now at this position.
     */
    override fun onBindViewHolder(holder: VehicleFeatureHolder, position: Int) {
        val item = items[position] ?: VehicleFeatureItem()

        holder.updateViewBy(item)

        // The toggle comes first so that both the redraw and the callback see the new state. The
        // adapter is not notified, so only this holder's views change.
        holder.itemView.setOnClickListener {
            item.toggle()
            holder.updateViewBy(item)
            callback.onVehicleFeatureItemClicked(item)
        }
    }

    interface Callback {
        fun onVehicleFeatureItemClicked(vehicleFeatureItem: VehicleFeatureItem)
    }

    class VehicleFeatureHolder(inflater: LayoutInflater,
                               parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_vehicle_feature_filter,
            parent, false)) {
        /**
         * Views are found once per holder. Any view the layout lacks stays null, and the safe
         * calls below skip it.
         */
        private val iconFrame: FrameLayout? = itemView.findViewById(R.id.frame_vf_list_item)
        private val image: CheckableImageView? = itemView.findViewById(R.id.img_vf_list_item)
        private val titleTextView: CheckedTextView? = itemView.findViewById(R.id.txt_vf_list_item)

        fun updateViewBy(item: VehicleFeatureItem) {
            // Every view follows item.isChecked, so a recycled holder shows the new item's state
            // instead of the previous one's.
            if (item.isChecked)
                iconFrame?.changeBackground(R.drawable.active_filter_rounded_corner)
            else
                iconFrame?.changeBackground(R.drawable.inactive_filter_rounded_corner)
            image?.setBackgroundResource(item.image)
            image?.isChecked = item.isChecked
            titleTextView?.text = getFormattedTypeName(item)
            titleTextView?.isChecked = item.isChecked
        }

        // Puts the first word on its own line and the remaining words on the second line.
        private fun getFormattedTypeName(item: VehicleFeatureItem): String {
            // For example, "Air Conditioning Rear" joins to "Air\nConditioning Rear". Two spaces
            // in a row give an empty section, so "A  B" becomes "A\n B".
            item.name?.let { typeName ->
                if (typeName.contains(" ")) {
                    val typeNameSection = typeName.split(" ")

                    return typeNameSection.toTypedArray().mapIndexed { index, section ->
                        when (index) {
                            0 -> {
                                section
                            }
                            1 -> {
                                "\n$section"
                            }
                            else -> {
                                " $section"
                            }
                        }
                    }.joinToString("")
                }
            }

            // A name without spaces, such as "Radio", still gets a trailing newline, so
            // single-word titles take two lines like multi-word ones.
            return "${item.name}\n"
        }
    }
}
