/*
 * Horizontal RecyclerView that shows half-hour availability slots from a given start time to the
 * end of that day. Both constructors run init, which builds a horizontal LinearLayoutManager and
 * applies it with a spacing decoration and a fixed size. Callers then pass a start time, an
 * availability map and a click listener to updateBy. MiniBarTimeSlotFactory turns these into
 * TimeSlot values, which are wrapped as item objects and handed to a single
 * MiniAvailabilityBarAdapter that is created on the first update and reused afterwards.
 */
package com.solrimex.uiavailabilitybar.bar.mini

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.uiavailabilitybar.bar.SpacesItemDecoration
import com.solrimex.uiavailabilitybar.bar.item.MiniAvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.uiavailabilitybar.bar.model.MiniBarTimeSlotFactory
import com.solrimex.uiavailabilitybar.bar.model.TimeSlot
import com.solrimex.utildatetime.Duration
import java.util.Date
import java.util.TreeMap

class MiniAvailabilityBar : RecyclerView {

    /**
     * Spacing value handed to SpacesItemDecoration for the gaps between slot views.
     */
    private val spacingInPixels: Int = 1
    /**
     * Null until the first updateBy call; whether it is set decides if updateItems builds a new
     * adapter or refreshes the existing one.
     */
    private var itemAdapter: MiniAvailabilityBarAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    constructor (
        context: Context) : super(context) {
        init()
    }

    constructor (
        context: Context,
        attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * The layout manager must be assigned before config runs, because config reads the lateinit
     * field and would throw if it were still unset.
     */
    private fun init() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        config()
    }

    private fun config() {
        configRecyclerView(
            this,
            layoutManager,
            spacingInPixels
        )
    }

    fun updateBy(
        id: Int,
        startTime: Date?,
        availabilityMap: TreeMap<Duration, Availability>,
        onMiniBarItemClickListener: MiniAvailabilityBarAdapter.OnItemClickListener
    ) {
        updateItems(
            id, startTime,
            availabilityMap, onMiniBarItemClickListener
        )
    }

    private fun updateItems(
        id: Int,
        startTime: Date?,
        availabilityMap: TreeMap<Duration, Availability>,
        onMiniBarItemClickListener: MiniAvailabilityBarAdapter.OnItemClickListener
    ) {
        // On the first update the adapter is built and attached. Later updates keep that adapter,
        // so setItems refreshes it through notifyDataSetChanged instead of swapping adapters.
        if (itemAdapter == null) {
            itemAdapter = MiniAvailabilityBarAdapter(
                getItems(
                    MiniBarTimeSlotFactory.getItems(
                        startTime,
                        availabilityMap
                    )
                ),
                onMiniBarItemClickListener
            )
            adapter = itemAdapter
        } else {
            itemAdapter?.setItems(
                getItems(
                    MiniBarTimeSlotFactory.getItems(
                        startTime,
                        availabilityMap
                    )
                )
            )
            // The listener is replaced on every update, so the listener from the latest call
            // receives clicks.
            itemAdapter?.setOnItemClickListener(onMiniBarItemClickListener)
        }
    }

    companion object {

        private fun configRecyclerView(
            recyclerView: RecyclerView,
            layoutManager: LinearLayoutManager,
            spacingInPixels: Int
        ) {
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(
                SpacesItemDecoration(spacingInPixels)
            )
            // Fixed size tells RecyclerView that changes to the items do not resize the bar
            // itself.
            recyclerView.setHasFixedSize(true)
        }

        /**
         * Wraps each TimeSlot in a MiniAvailabilityBarItemTimeSlot, keeping their order; an empty
         * slot list gives an empty mutable list.
         */
        private fun getItems(slots: List<TimeSlot>): MutableList<MiniAvailabilityBarItemTimeSlot> {
            val items = arrayListOf<MiniAvailabilityBarItemTimeSlot>()
            slots.forEach {
                items.add(
                    MiniAvailabilityBarItemTimeSlot(
                        it
                    )
                )
            }
            return items
        }
    }
}
