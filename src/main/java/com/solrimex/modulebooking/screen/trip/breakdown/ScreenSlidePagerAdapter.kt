/*
 * Gives ViewPager2 one MergedTripContentFragment per booking. Each page gets its booking through a
 * Bundle under EXTRA_MY_BOOKING, and the fragment reads it from there.
 */
package com.solrimex.modulebooking.screen.trip.breakdown

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrimex.layerentity.data.MyBooking

class ScreenSlidePagerAdapter(fragment: Fragment, val list: List<MyBooking>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        val fragment = MergedTripContentFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(EXTRA_MY_BOOKING, list[position])
        }
        return fragment
    }

    companion object {
        const val EXTRA_MY_BOOKING = "EXTRA_MY_BOOKING"
    }
}
