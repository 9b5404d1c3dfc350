/*
 * Renders one row per ChargeItem in a trip cost breakdown. The TripSectionEnum passed at
 * construction decides, for every row, which item fields fill the description, subtitle and amount
 * views. Date and time fields go through the shared booking date helpers in podTimeZone.
 */
package com.solrimex.modulebooking.screen.trip.breakdown

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.ChargeItem
import com.solrimex.modulebase.base.BaseAdapter
import com.solrimex.modulebase.util.extensions.inflate
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.ItemTripBreakDownBinding
import com.solrimex.utildatetime.getBookingAPIDate
import com.solrimex.utildatetime.getBookingAPITime

class TripCostBreakDownAdapter(
    private val listItems: ArrayList<ChargeItem> = arrayListOf(),
    private val tripSection: TripSectionEnum,
    private val podTimeZone: String?
) : BaseAdapter<ChargeItem>(listItems) {
    /**
     * Each row inflates item_trip_break_down against parent and wraps its binding in a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemTripBreakDownBinding.bind(parent.inflate(
                R.layout.item_trip_break_down
            ))
        return TripBreakdownViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter only creates TripBreakdownViewHolder, so the check only guards against
        // other holder types.
        if (holder is TripBreakdownViewHolder) {
            holder.onBind(listItems[position])
        }
    }

    inner class TripBreakdownViewHolder(private val binding: ItemTripBreakDownBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: ChargeItem) {
            // Set before the section branch, so the subtitle's visibility depends only on
            // description in every section.
            binding.tvCostSubDesc.isVisible = item.description.isNullOrEmpty().not()
            when (tripSection) {
                TripSectionEnum.TRIP_SECTION_TIME_DISTANCE -> {
                    binding.tvCostSubDesc.text = item.description
                    binding.tvCostDesc.text = "${item.usage} x ${item.rate}"
                    binding.tvCostValue.text = item.amount
                }
                TripSectionEnum.TRIP_SECTION_DAY_RATE -> {
                    // Only rows named exactly "Day" or "KMs" get a title. Holders are reused, so
                    // both branches set its visibility. Other sections never touch tvItemTitle, so
                    // it keeps the layout's state.
                    if (item.name == "Day" || item.name == "KMs") {
                        binding.tvItemTitle.isVisible = true
                        binding.tvItemTitle.text = item.name
                        binding.tvCostDesc.text = "${item.usage} x ${item.rate}"
                    } else {
                        binding.tvItemTitle.isVisible = false
                        binding.tvCostDesc.text = "${item.usage} x ${item.rate}"
                    }
                    binding.tvCostSubDesc.text = item.description
                    binding.tvCostValue.text = item.amount
                    // If usage and rate are both null, the template above reads "null x null".
                    // This replaces it with the item name.
                    if (item.usage.isNullOrEmpty() && item.rate.isNullOrEmpty()) {
                        binding.tvCostDesc.text = item.name
                    }
                }
                TripSectionEnum.TRIP_SECTION_OTHER_CHARGE -> {
                    binding.tvCostDesc.text = item.name
                    binding.tvCostSubDesc.text = item.description
                    binding.tvCostValue.text = item.amount
                }
                TripSectionEnum.TRIP_SECTION_DISCOUNT -> {
                    binding.tvCostDesc.text = item.name
                    binding.tvCostSubDesc.text = item.description
                    binding.tvCostValue.text = item.amount
                }
                TripSectionEnum.TRIP_SECTION_PAYMENT_MADE -> {
                    // A null paymentMadeAt is formatted as an empty string.
                    binding.tvCostDesc.text = (item.paymentMadeAt ?: "").getBookingAPIDate(podTimeZone)
                    binding.tvCostSubDesc.text = item.description
                    binding.tvCostValue.text = item.amount
                }
                TripSectionEnum.TRIP_SECTION_TOLL_CHARGE -> {
                    // Shows the time and then the date of the same eventTime, as "<time> -
                    // <date>", both in podTimeZone.
                    binding.tvCostDesc.text = "${(item.eventTime
                        ?: "").getBookingAPITime(podTimeZone)} - ${(item.eventTime
                        ?: "").getBookingAPIDate(podTimeZone)}"
                    binding.tvCostSubDesc.text = item.description
                    binding.tvCostValue.text = item.amount
                }
            }
        }
    }
}
