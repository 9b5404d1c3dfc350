/*
 * Backs a ViewPager2 with one FuelImageFragment page per ImageModel in list. Each model is passed
 * to its fragment as a parcelable argument, and the page count follows the list size.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrimex.layerentity.data.ImageModel

class ScreenSlidePagerAdapter(
    fragment: FragmentActivity,
    val list: ArrayList<ImageModel>
) :
    FragmentStateAdapter(fragment) {
    companion object {
        /**
         * createFragment stores each page's ImageModel in the fragment arguments under this key,
         * so the fragment must read it with the same key.
         */
        const val EXTRA_SELECTED_IMAGE = "SELECTED_IMAGE"
    }

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        val fragment = FuelImageFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(EXTRA_SELECTED_IMAGE, list[position])
        }
        return fragment
    }

}
