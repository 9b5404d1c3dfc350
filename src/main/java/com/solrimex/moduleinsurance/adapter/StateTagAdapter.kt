/*
 * Lists states as radio rows showing each state code, with the checked mark taken from the States
 * item. Tapping a row passes that item to the step-1 fragment's state click listener.
 */
package com.solrimex.moduleinsurance.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.layernetwork.driverlicense.States
import com.solrimex.modulebase.base.BaseAdapter
import com.solrimex.modulebase.util.extensions.inflate
import com.solrimex.moduleinsurance.DriverLicenseUpdateStep1Fragment
import com.solrimex.moduleinsurance.R
import com.solrimex.moduleinsurance.databinding.RowStateSelectionBinding

import java.util.ArrayList

class StateTagAdapter(private var listItems: ArrayList<States?> = ArrayList(),
                      private val listener: DriverLicenseUpdateStep1Fragment.OnStateClickListener) : BaseAdapter<States>(listItems) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      OpenRequestViewHolder(RowStateSelectionBinding.bind(parent.inflate(R.layout.row_state_selection)))

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Null entries are not bound, so a recycled row there keeps its previous code, check state and
    // listener.
    when (holder) {
      is OpenRequestViewHolder -> listItems[position]?.let { holder.onBind(it) }
    }
  }


  inner class OpenRequestViewHolder(private val binding: RowStateSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: States) {
      binding.rbStateName.text = item.stateCode
      // The check mark follows only item.isSelected on each bind, so after a rebind a row shows
      // the model's state rather than any earlier tap.
      binding.rbStateName.isChecked = item.isSelected
      binding.rbStateName.setOnClickListener { listener.onStateSelectedListener(item) }
    }
  }
}
