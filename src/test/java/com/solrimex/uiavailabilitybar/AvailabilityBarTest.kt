/*
 * Checks the availability bar in Robolectric: the full bar is laid out at a fixed size so its
 * RecyclerView binds real holders that can be tapped, and a mini slot holder is bound directly to
 * read the colour each availability gives it. All times come from at, on one fixed day.
 */
package com.solrimex.uiavailabilitybar

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.solrimex.uiavailabilitybar.bar.AvailabilityBar
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.item.MiniAvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.mini.MiniAvailabilityBarAdapter
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.uiavailabilitybar.bar.model.TimeSlot
import com.solrimex.uicheckableimageview.CheckableImageView
import com.solrimex.utildatetime.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

@RunWith(RobolectricTestRunner::class)
class AvailabilityBarTest {

    /**
     * Seconds and milliseconds are zeroed so Dates built separately for the same time are equal,
     * which the Duration and date assertions rely on.
     */
    private fun at(hour: Int, minute: Int = 0): Date = Calendar.getInstance().apply {
        set(2030, Calendar.MARCH, 4, hour, minute, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    @Test
    fun tappingAFreeHalfHourChecksItAndReportsItsDuration() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bar = AvailabilityBar(activity)
        // A fixed 2000 by 300 size, matched by the exact measure and layout below; without a
        // layout the bar binds no holders and findViewHolderForAdapterPosition returns null, so
        // the !! would throw.
        activity.setContentView(bar, ViewGroup.LayoutParams(2000, 300))
        val clicked = mutableListOf<AvailabilityBarItemTimeSlot?>()
        bar.setOnItemClickListener(object : AvailabilityBarItemTimeSlot.OnItemClickListener {
            override fun onItemClickListener(item: AvailabilityBarItemTimeSlot?) {
                clicked += item
            }
        })
        // 10:30 to 11:00 is taken by someone else.
        val availability = TreeMap<Duration, Availability>().apply {
            // A TreeMap orders its keys, so Duration must be comparable for put to succeed.
            put(Duration(at(10, 30), at(11)), Availability.OCCUPIED_BY_OTHERS)
        }
        bar.setStartEndTime(at(9), null, availability)
        // Drains the main looper so any work queued by setStartEndTime runs before measuring.
        shadowOf(Looper.getMainLooper()).idle()
        bar.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 2000, 300)

        // Position 0 is the date heading, then 9:00, 9:30, 10:00, 10:30.
        val slot = { position: Int ->
            bar.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckableImageView>(R.id.view_abi_time_slot)
        }
        // Slot 4 is 10:30, inside the occupied range, so it is disabled; slot 3, 10:00, is free.
        assertFalse(slot(4).isEnabled)
        assertTrue(slot(3).isEnabled)

        slot(3).performClick()

        // One tap checks the 10:00 slot, reports it once to the listener, and makes the checked
        // span that single half hour, 10:00 to 10:30.
        assertTrue(slot(3).isChecked)
        assertEquals(at(10), clicked.single()?.date)
        assertEquals(Duration(at(10), at(10, 30)), bar.getCheckedDuration())
    }

    @Test
    fun miniSlotShowsAFreeHalfHourUncheckedAndTheMembersOwnBookingChecked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Inflated with no parent, so the holder is exercised without a RecyclerView or adapter.
        val holder = MiniAvailabilityBarItemTimeSlot.ViewHolder(LayoutInflater.from(activity)
            .inflate(R.layout.item_availability_bar_time_slot_mini, null))
        // Rebinds the same holder with a 9:00 slot of the given availability and a no-op click
        // listener, then returns its background colour.
        val colour = { availability: Availability ->
            holder.updateViewBy(MiniAvailabilityBarItemTimeSlot(TimeSlot(at(9), availability)),
                object : MiniAvailabilityBarAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, item: MiniAvailabilityBarItemTimeSlot) {}
                })
            (holder.itemView.findViewById<View>(R.id.view_abi_time_slot_mini).background as ColorDrawable).color
        }
        assertEquals(activity.getColor(R.color.bg_bar_item_time_slot_unchecked), colour(Availability.AVAILABLE))
        assertEquals(activity.getColor(R.color.bg_bar_item_time_slot_checked), colour(Availability.OCCUPIED_BY_ME))
    }
}
