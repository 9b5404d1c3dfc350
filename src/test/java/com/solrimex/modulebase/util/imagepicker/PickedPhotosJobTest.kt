/*
 * Runs a scripted user journey through JobTest's start and steps helpers. It signs in, reaches the
 * current booking, opens the cleanliness report, and adds one photo with the camera and then one
 * from the library. It then searches every fragment, nested ones included, for the one cleanliness
 * detail fragment and counts its selected images. Two images mean the library pick was added to
 * the list rather than replacing the earlier photo.
 */
package com.solrimex.modulebase.util.imagepicker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.goget.JobTest
import com.solrimex.modulebooking.screen.booking.current.CurrentBookingActivity
import goget.com.utilrating.cleanlinessrating.details.CleanlinessDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Photos added one after another through the picker's menu, as a user adds them to a report. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickedPhotosJobTest : JobTest() {

    @Test
    fun a_photo_library_pick_keeps_the_photo_taken_before_it() {
        // start may already land on the current booking; otherwise one more step taps the Current
        // booking text to get there.
        start("riley", "green2024").let { if (it is CurrentBookingActivity) it else steps("text:Current booking") }
        val screen = steps("view_bd_report_cleanliness", "redIcon", "btnNext", "text:Outside", "text:Next", "cameraLayout",
            "allow", "text:Take photo", "photo", "cameraLayout", "text:Photo library", "photo")
        // Recurses through child fragment managers because the detail fragment may sit inside
        // another fragment. single() fails if none or more than one is found.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val detail = all((screen as FragmentActivity).supportFragmentManager).filterIsInstance<CleanlinessDetailFragment>().single()
        val images = detail.requireView().findViewById<RecyclerView>(com.solrimex.utilrating.R.id.rvSelectedImages)
        assertEquals(2, images.adapter!!.itemCount)
    }
}
