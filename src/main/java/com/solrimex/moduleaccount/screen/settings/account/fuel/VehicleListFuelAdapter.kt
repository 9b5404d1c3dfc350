/*
 * Lists fuel reimbursement bookings as single text rows, with the text built by
 * formatVehicleRefuel. Tapping the text reports that row's booking to the VehicleClickListener
 * given at construction. The list is passed to BaseAdapter and is also read here by position.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.account.user.FuelReimbursementBooking
import com.solrimex.moduleaccount.R
import com.solrimex.modulebase.base.BaseAdapter
import com.solrimex.modulebase.databinding.ItemRecycleListBinding
import com.solrimex.modulebase.util.extensions.inflate

class VehicleListFuelAdapter(
    private val listItems: ArrayList<FuelReimbursementBooking> = arrayListOf(),
    private val listener: VehicleClickListener,
) : BaseAdapter<FuelReimbursementBooking>(listItems) {

    /**
     * Every view type inflates the same list layout, so onBindViewHolder only ever receives a
     * VehicleViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleListBinding.bind(
            parent.inflate(R.layout.item_recycle_list)
        )
        return VehicleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VehicleViewHolder -> {
                // A null entry is skipped, and the holder keeps whatever it showed before.
                listItems[position]?.let {
                    holder.onBind(it)
                }
            }
            else -> {}
        }
    }

    inner class VehicleViewHolder(private val binding: ItemRecycleListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: FuelReimbursementBooking) {

            // The text can be empty when formatVehicleRefuel cannot split the start date.
            binding.txvDescription.text = formatVehicleRefuel(item)

            // The listener is replaced on every bind so that a recycled holder reports its current
            // booking, not an earlier one.
            binding.txvDescription.setOnClickListener { listener.onVehicleClick(item) }
        }

    }
}
