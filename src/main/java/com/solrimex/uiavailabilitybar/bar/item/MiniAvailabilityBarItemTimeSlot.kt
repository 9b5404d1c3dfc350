/*
 * Represents one time slot in the compact bar shown outside the main list. It keeps only the start
 * date and availability from a TimeSlot and has no selection state of its own. Its ViewHolder
 * derives everything from availability on each bind: label colour, slot background, and whether
 * the slot counts as enabled or checked, using three predicates in the companion. The click
 * listener is passed in on each bind rather than stored by the holder. Each click reports the
 * tapped view and entry to the adapter's OnItemClickListener.
 */
package com.solrimex.uiavailabilitybar.bar.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.uiavailabilitybar.R
import com.solrimex.uiavailabilitybar.bar.mini.MiniAvailabilityBarAdapter
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.uiavailabilitybar.bar.model.TimeSlot
import com.solrimex.uicheckableimageview.CheckableImageView
import com.solrimex.utildatetime.DateTimeHelper
import com.solrimex.utildatetime.HourOnlyFormatter
import java.util.Calendar
import java.util.Date

/**
 * 迷你 可用性状态条目 Mini Availability Bar Item ( ABI )
 * 时间段
 *
 */
class MiniAvailabilityBarItemTimeSlot private constructor(
        val date: Date,
        private val availability: Availability?
) : AvailabilityBarItem {

    constructor(slot: TimeSlot) : this(slot.date, slot.availability) {

    }

    override val itemType: AvailabilityBarItemType
        get() = AvailabilityBarItemType.TYPE_MINI_TIME_SLOT

    override fun toString(): String {
        return "MiniAvailabilityBarItemTimeSlot{" +
                "date=" + date +
                ", availability=" + availability +
                '}'
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeSlotView: CheckableImageView = itemView.findViewById(R.id.view_abi_time_slot_mini)
        private val currentTimeIcon: ImageView = itemView.findViewById(R.id.icon_abi_current_time_mini)
        private val hourTextView: TextView = itemView.findViewById(R.id.txt_abi_hour_mini)

        fun updateViewBy(item: MiniAvailabilityBarItemTimeSlot,
                         onItemClickListener: MiniAvailabilityBarAdapter.OnItemClickListener) {
            // Reads the minute through Calendar in the default time zone. Only slots starting at
            // minute 0 get an hour label. The rest get null text, so a recycled view does not keep
            // an old hour.
            val calendar = Calendar.getInstance()
            calendar.time = item.date
            if (calendar[Calendar.MINUTE] == 0) {
                hourTextView.text = HourOnlyFormatter.instance.format(item.date)
            } else {
                hourTextView.text = null
            }
            // AVAILABLE and both occupied states get the normal colour. A null availability, or
            // any other value, gets the disabled colour.
            if (isHourTextViewEnabled(item.availability)) {
                hourTextView.setTextColor(ContextCompat.getColor(hourTextView.context, R.color.txt_mini_bar_time_normal))
            } else {
                hourTextView.setTextColor(ContextCompat.getColor(hourTextView.context, R.color.txt_mini_bar_time_disabled))
            }
            if (isTimeSlotViewEnabled(item.availability)) {
                // A slot occupied by the current user gets the checked background here, and a
                // plain AVAILABLE slot gets the unchecked one.
                if (isTimeSlotViewChecked(item.availability)) {
                    timeSlotView.setBackgroundResource(R.color.bg_bar_item_time_slot_checked)
                } else {
                    timeSlotView.setBackgroundResource(R.color.bg_bar_item_time_slot_unchecked)
                }
            } else // 绑定默认以外组的时间段视图
            {
                // Covers every availability outside the enabled pair. OCCUPIED_BY_GROUP gets its
                // own checked-by-group colour, while null and all other values get the
                // not-available drawable.
                if (isTimeSlotViewChecked(item.availability)) {
                    timeSlotView.setBackgroundResource(R.color.bg_bar_item_time_slot_checked_by_group)
                } else {
                    timeSlotView.setBackgroundResource(R.drawable.ic_not_available)
                }
            }
            // The marker shows when the slot start and the current time fall in the same half-hour
            // period. This is checked only when the holder is bound.
            if (DateTimeHelper.withInSameHalfHourPeriod(item.date, Date())) {
                currentTimeIcon.visibility = View.VISIBLE
            } else {
                currentTimeIcon.visibility = View.INVISIBLE
            }
            // A fresh listener is attached on every bind. It replaces the one from the entry this
            // holder showed before, so a click always reports the entry currently shown.
            timeSlotView.setOnClickListener(OnClickListener(item, onItemClickListener))
        }

        /**
         * Captures the entry at bind time. A click reports that entry even though the holder keeps
         * no field for it.
         */
        private class OnClickListener(private val item: MiniAvailabilityBarItemTimeSlot,
                                      private val onItemClickListener: MiniAvailabilityBarAdapter.OnItemClickListener)
            : View.OnClickListener {

            override fun onClick(v: View) {
                onItemClickListener.onItemClick(v, item)
            }
        }

        companion object {

            private fun isHourTextViewEnabled(availability: Availability?): Boolean {
                return availability == Availability.AVAILABLE
                        || availability == Availability.OCCUPIED_BY_ME
                        || availability == Availability.OCCUPIED_BY_GROUP
            }

            /**
             * This overlaps with the enabled check. OCCUPIED_BY_ME is both enabled and checked,
             * OCCUPIED_BY_GROUP is only checked, and AVAILABLE is only enabled. Together they pick
             * one of four backgrounds.
             */
            private fun isTimeSlotViewChecked(availability: Availability?): Boolean {
                return availability == Availability.OCCUPIED_BY_ME
                        || availability == Availability.OCCUPIED_BY_GROUP
            }

            private fun isTimeSlotViewEnabled(availability: Availability?): Boolean {
                return availability == Availability.AVAILABLE
                        || availability == Availability.OCCUPIED_BY_ME
            }
        }
    }
}
