/*
 * Binds each driver to a checkbox row and keeps the selection flags on the shared driver objects
 * in step with clicks. A click flips the driver's isSelected, applies the rule for the "All"
 * entry, redraws every row and hands the whole list to the listener, so the caller always sees the
 * full current selection rather than the single change.
 */
package com.solrimex.modulebooking.screen.booking.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.account.user.ADriver
import com.solrimex.modulebase.util.extensions.inflate
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.ItemDriverListBinding

class FilterDriverListAdapter(
    private val memberList: List<ADriver>,
    private val listener: OnSelectionListener
) : RecyclerView.Adapter<FilterDriverListAdapter.MemberHolder>() {


    inner class MemberHolder(val binding: ItemDriverListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(driver: ADriver?) {

            driver?.let {

                // The listener is set before the checked state below is restored; setting
                // isChecked in code does not fire an OnClickListener.
                binding.cbDriverName.setOnClickListener {
                    binding.cbDriverName.isChecked = !driver.isSelected
                    driver.isSelected = !driver.isSelected
                    isAllBooking(driver)

                    listener.onSelectionEvent(memberList)
                }

                binding.cbDriverName.text = driver.driverName
                binding.cbDriverName.isChecked = driver.isSelected
             }
        }

        // Selecting the "All" entry selects every driver; any other change unselects the first ("All") entry
        private fun isAllBooking(driver: ADriver) {

            if (driver.driverName == binding.cbDriverName.context.getString(R.string.text_all) &&
                driver.isSelected) {
                for(member in memberList) {
                    member?.isSelected = true
                }
            } else {
                // Example: unselecting a normal driver also unselects row 0, while unselecting
                // "All" itself leaves the other drivers selected.
                memberList[0]?.isSelected = false
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterDriverListAdapter.MemberHolder {
        val binding = ItemDriverListBinding.bind(parent.inflate(R.layout.item_driver_list))
        return MemberHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        holder.bind(memberList[position])
    }

    override fun getItemCount(): Int = memberList.size
}
