/*
 * Lists open fuel reimbursement requests. Each row shows the amount, the vehicle, a time range, a
 * status tag and an edit button that hands the item to listener.onEditClick. The time layout
 * depends on whether the start and end times fall on the same date in the pod's time zone: if they
 * do, one line is shown, and if not, two lines. Every branch sets visibility explicitly because
 * view holders are recycled.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layernetwork.user.account.fuel.FuelReimbursement
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.ItemOpenRequestFuelReimbursBinding
import com.solrimex.modulebase.base.BaseAdapter
import com.solrimex.modulebase.util.extensions.inflate
import com.solrimex.utildatetime.getAPIDateToDate
import com.solrimex.utildatetime.getBookingAPITime
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The same list is passed to BaseAdapter, so onBindViewHolder indexes the items that the base
 * class holds.
 */
class FuelReimburseOpenRequestAdapter(private val listItems: ArrayList<FuelReimbursement?> = arrayListOf(), private val listener: OpenRequestClickListener) :
    BaseAdapter<FuelReimbursement>(listItems) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = parent.inflate(R.layout.item_open_request_fuel_reimburs)
        val binding = ItemOpenRequestFuelReimbursBinding.bind(root)
        return OpenRequestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is OpenRequestViewHolder -> {
                // A null entry is not bound.
                listItems[position]?.let {
                    holder.onBind(it)
                }
            }
        }
    }

    inner class OpenRequestViewHolder(private val binding: ItemOpenRequestFuelReimbursBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: FuelReimbursement) {

            // A null amount shows as 0.0; for example, 12.5 becomes "$12.50". The decimal
            // separator comes from the device's default locale.
            binding.txvBookingPrice.text = "$%.2f".format((item.amount ?: 0.0f).toFloat())

            // Set again on each bind so the click reports the item this row now shows.
            binding.btnEditRequest.setOnClickListener {
                listener.onEditClick(item)
            }

            binding.txvVehicleName.text = item.vehicleName

            // A booking spanning two days shows start and end on separate lines
            if (getAPIDateToDate(item.startTime ?: "", item.podTimezone) != getAPIDateToDate(item.endTime ?: "", item.podTimezone)) {
                // Each line has the form "time - weekday, day month year", with the start on this
                // line and the end on the next.
                binding.txvStartEndTime.text = "${getBookingAPITime(item.startTime ?: "", item.podTimezone)} - ${getFormattedDate(item.startTime)}"
                binding.txvBookingEndTime.text = "${getBookingAPITime(item.endTime ?: "", item.podTimezone)} - ${getFormattedDate(item.endTime)}"
                binding.txvBookingEndTime.visibility = View.VISIBLE
                binding.ivStartEndTime.setImageResource(R.drawable.ic_right_arrow)
            } else {
                // A single line of the form "start to end - weekday, day month year", using only
                // the start date.
                binding.txvStartEndTime.text = "${getBookingAPITime(item.startTime ?: "", item.podTimezone)} to ${getBookingAPITime(item.endTime ?: "", item.podTimezone)} - ${getFormattedDate(item.startTime)}"
                binding.txvBookingEndTime.visibility = View.GONE
                binding.ivStartEndTime.setImageResource(R.drawable.ic_start_end)

            }
            // Only an empty name hides the edit button; any other name, or none, shows it.
            if (item.vehicleName?.length == 0) {
                binding.btnEditRequest.visibility = View.GONE
            } else {
                binding.btnEditRequest.visibility = View.VISIBLE
            }

            // Matching is exact and case-sensitive. Any other status, or null, hides the tag.
            if (item.status == "Pending") {
                binding.txvStatus.visibility = View.VISIBLE
                binding.txvStatus.text = binding.txvStatus.context.getString(R.string.with_assessor)
                binding.txvStatus.background = ContextCompat.getDrawable(binding.txvStatus.context, R.drawable.bg_gray_reimbursment_tag)
                binding.txvStatus.setTextColor(ContextCompat.getColor(binding.txvStatus.context, R.color.black_tag_text_color))
            } else if (item.status == "Waiting for updates") {
                binding.txvStatus.visibility = View.VISIBLE
                binding.txvStatus.text = binding.txvStatus.context.getString(R.string.updates_needed)
                binding.txvStatus.background = ContextCompat.getDrawable(binding.txvStatus.context, R.drawable.bg_yellow_reimbursment_tag)
                binding.txvStatus.setTextColor(ContextCompat.getColor(binding.txvStatus.context, R.color.yellow_tag_text_color))

            } else binding.txvStatus.visibility = View.GONE
        }

        /**
         * Turns an API timestamp into a form such as "EEE, d MMM yyyy"; null gives an empty
         * string.
         */
        fun getFormattedDate(date: String?): String {
            if (date == null) return ""
            // This formatter has no zone set, so it uses the device's default time zone, not
            // podTimezone.
            val formattedDate = SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH)
            // The pattern expects seconds and a numeric zone offset such as "+1000". Text that
            // does not match makes parse throw ParseException.
            val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(date)!!
            return formattedDate.format(parsedDate)
        }
    }
}
