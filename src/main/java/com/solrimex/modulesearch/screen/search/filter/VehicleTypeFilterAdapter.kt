/*
 * Shows vehicle type filters in a RecyclerView, each row with an icon, a two-line type name, and
 * formatted hour and day rates. It follows the same flow as the feature adapter. The given list is
 * rendered as is, and a tap flips the item's checked flag in place, redraws that row through
 * updateViewBy and then reports the item to the Callback. Every view in a row mirrors the item's
 * checked state, so the frame, icon and texts change together.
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

class VehicleTypeFilterAdapter(
    resource: Int,
    val items: List<VehicleTypeItem>,
    private val callback: Callback
) :
    RecyclerView.Adapter<VehicleTypeFilterAdapter.VehicleTypeFilterHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleTypeFilterHolder {
        val inflater = LayoutInflater.from(parent.context)
        return VehicleTypeFilterHolder(inflater, parent)
    }

    /**
     * This is reset on each bind, so the listener on a recycled holder always points at the item
     * now at this position.
     */
    override fun onBindViewHolder(holder: VehicleTypeFilterHolder, position: Int) {
        val item = items[position] ?: VehicleTypeItem()

        holder.updateViewBy(item)

        // The order is toggle, then redraw, then callback, so the callback receives the item with
        // its new state. No notify call is made, so other rows are not rebound.
        holder.itemView.setOnClickListener {
            item.toggle()
            holder.updateViewBy(item)
            callback.onVehicleTypeItemClicked(item)
        }
    }

    interface Callback {
        fun onVehicleTypeItemClicked(vehicleTypeItem: VehicleTypeItem)
    }

    class VehicleTypeFilterHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_vehicle_type_filter, parent, false
            )
        ) {
        /**
         * Found once per holder. A view missing from the layout stays null, and its update below
         * is skipped.
         */
        private val iconFrame: FrameLayout? = itemView.findViewById(R.id.frame_vt_filter_item)
        private val icon: CheckableImageView? = itemView.findViewById(R.id.icon_vt_filter_item)
        private val typeNameTextView: CheckedTextView? =
            itemView.findViewById(R.id.txt_type_vt_filter_item)
        private val hourRate: CheckedTextView? =
            itemView.findViewById(R.id.txt_hour_rate_vt_filter_item)
        private val dayRate: CheckedTextView? =
            itemView.findViewById(R.id.txt_day_rate_vt_filter_item)

        fun updateViewBy(item: VehicleTypeItem) {
            if (item.isChecked)
                iconFrame?.changeBackground(R.drawable.active_filter_rounded_corner)
            else
                iconFrame?.changeBackground(R.drawable.inactive_filter_rounded_corner)
            icon?.setBackgroundResource(item.icon)
            icon?.isChecked = item.isChecked
            typeNameTextView?.text = getFormattedTypeName(item)
            typeNameTextView?.isChecked = item.isChecked
            // The rate text comes from a format string resource filled with the Double rate. If
            // the format cannot be fetched, it falls back to an empty string and the text becomes
            // empty. Items built from a VehicleType carry 0.0 rates, so those rows show a
            // formatted zero.
            hourRate?.text =
                String.format(
                    hourRate?.context?.getString(R.string.format_vt_hour_rate) ?: "",
                    item.hourRate
                )
            // Each text view's checked flag is set alongside its text, so it tracks the same state
            // as the icon and the frame.
            hourRate?.isChecked = item.isChecked
            dayRate?.text =
                String.format(
                    dayRate?.context?.getString(R.string.format_vt_day_rate) ?: "",
                    item.dayRate
                )
            dayRate?.isChecked = item.isChecked
        }

        // Puts the first word on its own line and the remaining words on the second line.
        private fun getFormattedTypeName(item: VehicleTypeItem): String {
            // For example, "Electric Small Car" splits into ["Electric", "Small", "Car"] and joins
            // to "Electric\nSmall Car".
            if (item.name.contains(" ")) {
                val typeNameSection = item.name.split(" ")

                return typeNameSection.toTypedArray().mapIndexed { index, section ->
                    when {
                        index == 0 -> {
                            section
                        }
                        index == 1 -> {
                            "\n$section"
                        }
                        // Sections after the second are prefixed with a single space, so the
                        // remaining words rejoin on the second line in their original order.
                        index > 1 -> {
                            " $section"
                        }
                        else -> {
                            ""
                        }
                    }
                }.joinToString("")
            }

            // A name with no space, including the empty default, ends with a newline, so every
            // title takes two lines.
            return "${item.name}\n"
        }
    }
}
