/*
 * Shows countries in a RecyclerView, one text row per Country, inflated from the shared
 * item_recycle_list layout. Tapping a row passes that Country to the step-1 fragment's country
 * click listener, which the adapter holds for all rows.
 */
package com.solrimex.moduleinsurance.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.layernetwork.driverlicense.Country
import com.solrimex.modulebase.base.BaseAdapter
import com.solrimex.modulebase.databinding.ItemRecycleListBinding
import com.solrimex.modulebase.util.extensions.inflate
import com.solrimex.moduleinsurance.DriverLicenseUpdateStep1Fragment
import com.solrimex.moduleinsurance.R

import java.util.ArrayList

class CountryListAdapter(private val listItems: ArrayList<Country?> = ArrayList(),
                         private val listener: DriverLicenseUpdateStep1Fragment.OnCountryClickListener) :
        BaseAdapter<Country>(listItems) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            VehicleViewHolder(ItemRecycleListBinding.bind(parent.inflate(R.layout.item_recycle_list)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null entries in listItems are skipped, so a recycled row at that position keeps whatever
        // text and click handler it last had.
        when (holder) {
            is VehicleViewHolder -> listItems[position]?.let { holder.onBind(it) }
        }
    }

    inner class VehicleViewHolder(private val binding: ItemRecycleListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: Country) = binding.txvDescription.apply {
            text = item.countryName
            setOnClickListener { listener.onCountrySelectedListener(item) }
            // The _10sdp dimension is read in pixels, truncated to Int, and applied as equal
            // padding on all four sides.
            resources.getDimension(R.dimen._10sdp).toInt().apply { setPadding(this, this, this, this) }
        }
    }
}
