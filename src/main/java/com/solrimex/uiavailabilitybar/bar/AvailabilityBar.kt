/*
 * Shows a horizontally scrolling strip of time slots grouped under date headers, and reports which
 * run of slots the user has checked. setStartEndTime turns an availability map into time slots
 * through BarTimeSlotFactory, then into a flat list of date and slot items, and hands that list to
 * the adapter, creating the adapter on the first call. The click listener is captured when the
 * adapter is created, so setOnItemClickListener must be called before the first setStartEndTime to
 * take effect. getCheckedDuration reads the checked flags back from the same item list the adapter
 * displays.
 */
package com.solrimex.uiavailabilitybar.bar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.uiavailabilitybar.R
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItem
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItemDate
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItemType
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.uiavailabilitybar.bar.model.BarTimeSlotFactory
import com.solrimex.uiavailabilitybar.bar.model.TimeSlot
import com.solrimex.utildatetime.DateTimeHelper
import com.solrimex.utildatetime.Duration
import java.util.Date
import java.util.TreeMap

class AvailabilityBar : RecyclerView {
    /**
     * Set in the property initializer, which runs before the constructor bodies call init, so
     * config already sees the value.
     */
    private val spacingInPixels: Int =
        resources.getDimensionPixelSize(R.dimen.spacing_availability_item)

    private var itemAdapter: AvailabilityBarListAdapter? = null
    private var items: List<AvailabilityBarItem>? = null

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Defaults to DUMMY_LISTENER so the adapter is never built with a null listener.
     */
    private var onItemClickListener: AvailabilityBarItemTimeSlot.OnItemClickListener = AvailabilityBarItemTimeSlot.DUMMY_LISTENER

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        config()
    }

    private fun config() {
        configRecyclerView(this, layoutManager, spacingInPixels)
    }

    fun setStartEndTime(
        startTime: Date,
        checked: Duration?,
        availabilityMap: TreeMap<Duration, Availability>?
    ) {
        updateItems(startTime, checked, availabilityMap)
    }

    private fun updateItems(
        startTime: Date,
        checked: Duration?,
        availabilityMap: TreeMap<Duration, Availability>?
    ) {
        // A null map keeps the previous items; the adapter is still refreshed, or created with a
        // possibly null list, below.
        availabilityMap?.let {
            val timeSlots: List<TimeSlot> = BarTimeSlotFactory.getItems(startTime, availabilityMap)
            this.items = getItems(timeSlots, checked)
        }

        // Only the first call creates and attaches the adapter; later calls reuse it.
        itemAdapter?.setItems(items) ?: run {
            itemAdapter = AvailabilityBarListAdapter(items, onItemClickListener)
            adapter = itemAdapter
        }
    }

    /**
     * Returns null when no slot is checked, or when the latest checked run reaches the last slot,
     * because then no unchecked slot follows it. Example with 10:00 off, 11:00 on, 12:00 on, 13:00
     * off, 14:00 off: going backwards, 14:00 and then 13:00 set durationStart, 12:00 and then
     * 11:00 set durationEnd, and 10:00 breaks the loop, giving Duration(11:00, 13:00). Only the
     * latest checked run counts.
     */
    fun getCheckedDuration(): Duration? {
        var durationStart: Date? = null
        var durationEnd: Date? = null

        // Walks the slots from the last one backwards: the first unchecked slots set the end
        // of the duration until a checked run starts, which is followed back to its beginning.
        for (item in reverseList) {
            if (item?.itemType == AvailabilityBarItemType.TYPE_TIME_SLOT) {
                val itemTimeSlot = item as AvailabilityBarItemTimeSlot?
                if (durationEnd == null) {
                    if (itemTimeSlot?.isChecked == true.not()) {
                        durationStart = itemTimeSlot?.date
                    } else {
                        durationEnd = itemTimeSlot?.date
                    }
                } else {
                    if (itemTimeSlot?.isChecked == true) {
                        durationEnd = itemTimeSlot.date
                    } else {
                        break
                    }
                }
            }
        }

        return when {
            durationEnd != null && durationStart != null ->
                Duration(durationEnd, durationStart)
            else ->
                null
        }
    }

    private val reverseList: List<AvailabilityBarItem?>
        private get() {
            // Requires items to have been built by a setStartEndTime call with a non-null map;
            // otherwise the !! throws.
            val reverseList = items!!.reversed()
            return reverseList
        }

    fun setOnItemClickListener(onItemClickListener: AvailabilityBarItemTimeSlot.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    companion object {
        private fun configRecyclerView(
            recyclerView: RecyclerView,
            layoutManager: RecyclerView.LayoutManager,
            spacingInPixels: Int
        ) {
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(SpacesItemDecoration(spacingInPixels))
        }

        /**
         * Adds a date header before the first slot and again whenever a slot's date differs from
         * that of the slot that opened the current header. Each slot is flagged checked when the
         * checked duration contains its date. Example: Mon 09:00, Mon 10:00, Tue 09:00 gives Date
         * Mon, 09:00, 10:00, Date Tue, 09:00. A null or empty slot list is rejected.
         */
        private fun getItems(
            timeSlots: List<TimeSlot>?,
            checked: Duration?
        ): List<AvailabilityBarItem> {
            if (timeSlots.isNullOrEmpty()) throw IllegalArgumentException("The slot list cannot be null or empty")
            val result: MutableList<AvailabilityBarItem> = ArrayList()
            var firstAvailableTimeSlot: TimeSlot? = timeSlots[0]
            firstAvailableTimeSlot?.let {
                result.add(AvailabilityBarItemDate(it.date))
            }
            for (timeSlot in timeSlots) {
                if (!DateTimeHelper.areSameDate(firstAvailableTimeSlot!!.date, timeSlot!!.date)) {
                    firstAvailableTimeSlot = timeSlot
                    result.add(AvailabilityBarItemDate(firstAvailableTimeSlot.date))
                }
                result.add(
                    AvailabilityBarItemTimeSlot(
                        timeSlot,
                        checked != null && checked.isInDuration(
                            timeSlot!!.date
                        )
                    )
                )
            }
            return result
        }
    }
}
