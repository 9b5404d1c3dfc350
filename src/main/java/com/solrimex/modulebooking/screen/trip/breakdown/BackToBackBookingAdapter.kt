/*
 * Makes one view pager page for each booking in list. Each page is a new MergedTripContentFragment
 * that receives its booking through its arguments bundle.
 */
package com.solrimex.modulebooking.screen.trip.breakdown

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrimex.layerentity.data.MyBooking

/**
 * Same page content as ScreenSlidePagerAdapter but hosted by the activity, so fragments follow the
 * activity lifecycle rather than a parent fragment.
 */
internal class BackToBackBookingAdapter(activity: TripCostBreakdownActivity, val list: List<MyBooking>, ) :
    FragmentStateAdapter(activity as FragmentActivity) {

    /**
     * Arguments are restored when a fragment is recreated, which constructor parameters are not,
     * so the booking travels in the bundle.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = MergedTripContentFragment()
        fragment.arguments = Bundle().apply {
            // Key shared with MergedTripContentFragment; changing it breaks the page.
            putParcelable(ScreenSlidePagerAdapter.EXTRA_MY_BOOKING, list[position])
        }

        return fragment
    }

    /**
     * The page count follows the list given at construction.
     */
    override fun getItemCount(): Int = list.size
}
