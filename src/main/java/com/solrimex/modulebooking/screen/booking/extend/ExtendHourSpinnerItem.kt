/*
 * Spinner row for one extend-hours choice, whose root view is a single text view showing the
 * stored label.
 */
package com.solrimex.modulebooking.screen.booking.extend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.modulebase.list.IListItemViewGettable
import com.solrimex.modulebooking.databinding.ItemExtendHourBinding

/**
 * One "extend by" choice of the extend-booking spinner.
 */
class ExtendHourSpinnerItem(val text: String) : IListItemViewGettable {

    /**
     * Reuses the recycled row when one is given, otherwise inflates a new one.
     */
    override fun getListItemView(convertView: View?, parent: ViewGroup?): View? {
        val binding = if (convertView == null) {
            ItemExtendHourBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        } else {
            // bind expects a view inflated from this same layout, which a recycled row of this
            // spinner is.
            ItemExtendHourBinding.bind(convertView)
        }
        binding.root.text = text
        return binding.root
    }
}
