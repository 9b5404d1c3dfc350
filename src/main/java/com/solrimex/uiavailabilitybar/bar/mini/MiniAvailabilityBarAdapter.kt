/*
 * RecyclerView adapter that inflates the mini slot layout for each MiniAvailabilityBarItemTimeSlot
 * and binds it together with the current click listener. The item list and the listener can be
 * swapped after construction through setItems and setOnItemClickListener. The listener starts as a
 * no-op implementation, so binding always has one to pass.
 */
package com.solrimex.uiavailabilitybar.bar.mini

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.uiavailabilitybar.R
import com.solrimex.uiavailabilitybar.bar.item.MiniAvailabilityBarItemTimeSlot

class MiniAvailabilityBarAdapter(
    items: MutableList<MiniAvailabilityBarItemTimeSlot>?,
    onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<MiniAvailabilityBarItemTimeSlot.ViewHolder>() {
    /**
     * Starts as the no-op listener, and only non-null values replace it.
     */
    private var onItemClickListener: OnItemClickListener = OnItemClickDummyListener()
    private var items: MutableList<MiniAvailabilityBarItemTimeSlot>? = null
    /**
     * Holds the position of the most recent bind, which need not be the item the user clicked.
     */
    var position: Int = 0
        private set

    init {
        // A null list is rejected here, although setItems later accepts null, and getItemCount
        // then reports zero.
        if (items == null) throw IllegalArgumentException("items cannot be null")
        this.items = items
        setOnItemClickListener(onItemClickListener)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MiniAvailabilityBarItemTimeSlot.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_availability_bar_time_slot_mini, viewGroup, false)
        return MiniAvailabilityBarItemTimeSlot.ViewHolder(view as ViewGroup)
    }

    override fun onBindViewHolder(holder: MiniAvailabilityBarItemTimeSlot.ViewHolder, position: Int) {
        this.position = position
        val timeSlot = items!![position]
        holder.updateViewBy(
            timeSlot,
            this.onItemClickListener
        )
    }

    override fun getItemCount(): Int {
        return if (items == null) {
            0
        } else items?.size ?: 0
    }

    fun setItems(items: MutableList<MiniAvailabilityBarItemTimeSlot>?) {
        this.items = items
        // Every row is rebound, because no per-item change set is worked out.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener
        }
    }

    /**
     * Passed to each row's updateViewBy on bind, along with that row's item.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, item: MiniAvailabilityBarItemTimeSlot)
    }

    private class OnItemClickDummyListener : MiniAvailabilityBarAdapter.OnItemClickListener {
        override fun onItemClick(view: View, item: MiniAvailabilityBarItemTimeSlot) {
            // do-nothing
        }
    }
}
