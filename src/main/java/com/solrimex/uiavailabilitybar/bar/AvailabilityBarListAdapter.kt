/*
 * Adapter behind the availability bar that turns the flat item list into date rows and time slot
 * rows. The view type is the item type's ordinal, so onCreateViewHolder and getItemViewType must
 * agree on the enum. Unrecognised types get a dummy holder that is never bound. A slot click
 * toggles the item's checked state before the outer listener is told, so that listener already
 * sees the new state.
 */
package com.solrimex.uiavailabilitybar.bar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.uiavailabilitybar.R
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItem
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItemDate
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItemType

class AvailabilityBarListAdapter(
    private var items: List<AvailabilityBarItem>?,
    private val onItemClickListener: AvailabilityBarItemTimeSlot.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            AvailabilityBarItemType.TYPE_DATE.ordinal -> {
                AvailabilityBarItemDate.ViewHolder(
                    inflater.inflate(
                        R.layout.item_availability_bar_date,
                        viewGroup,
                        false
                    ) as ViewGroup
                )
            }
            AvailabilityBarItemType.TYPE_TIME_SLOT.ordinal -> {
                AvailabilityBarItemTimeSlot.ViewHolder(
                    inflater.inflate(
                        R.layout.item_availability_bar_time_slot,
                        viewGroup,
                        false
                    ) as ViewGroup,
                    object : AvailabilityBarItemTimeSlot.OnItemClickListener {
                        override fun onItemClickListener(item: AvailabilityBarItemTimeSlot?) {
                            item?.toggle()
                            onItemClickListener.onItemClickListener(item)
                        }
                    }
                )
            }
            else -> {
                AvailabilityBarItemDummyViewHolder(
                    inflater.inflate(
                        android.R.layout.simple_list_item_1,
                        viewGroup,
                        false
                    ) as ViewGroup
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below assume each holder was created for the item type found at this position.
        val item: AvailabilityBarItem? = items?.get(position)

        when (holder) {
            is AvailabilityBarItemTimeSlot.ViewHolder -> {
                val timeSlotItem = item as AvailabilityBarItemTimeSlot
                holder.updateViewBy(timeSlotItem)
            }
            is AvailabilityBarItemDate.ViewHolder -> {
                val dateItem = item as AvailabilityBarItemDate
                holder.updateViewBy(dateItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null list or a null item falls back to view type 0.
        return items?.get(position)?.itemType?.ordinal ?: 0
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Replaces one element in place and redraws only that row. It does nothing when no list is
     * held, and the held list must support element replacement at runtime despite its read-only
     * type.
     */
    fun setItem(item: AvailabilityBarItem?, position: Int) {
        items?.apply {
            if (position < 0 || position >= size) throw IndexOutOfBoundsException()
            @Suppress("UNCHECKED_CAST")
            (this as MutableList<AvailabilityBarItem?>)[position] = item
            notifyItemChanged(position)
        }
    }

    /**
     * Swaps the list reference and rebinds every row, since no per-item change information is
     * kept.
     */
    fun setItems(items: List<AvailabilityBarItem>?) {
        this.items = items
        notifyDataSetChanged()
    }
}
