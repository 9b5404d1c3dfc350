/*
 * Search and booking jobs on JobTest. Each test logs in with start, drives the search screen's
 * controls through steps, and checks the resulting activity, fragments, visible text or printed
 * output. The counts and names asserted are those the backend returns for the test members.
 */
package com.solrimex.goget

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.start.AppHost
import com.solrimex.modulebooking.screen.booking.create.or.edit.CreateOrEditBookingActivity
import com.solrimex.modulesearch.screen.pod.detail.PodDetailActivity
import com.solrimex.modulesearch.screen.search.filter.SearchFilterActivity
import com.solrimex.modulesearch.screen.search.result.SearchResultMapFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The search's jobs and making a booking from it, each run from the start as a user runs it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchBookingJobsTest : JobTest() {
    @Test
    fun the_toggle_turns_the_search_list_into_the_map() {
        start("alex", "drive123")
        // The cast fails if the toggle left the main screen.
        val main = steps("layout_list_map") as MainActivity
        // Walks child fragment managers recursively, so a map fragment nested inside another
        // fragment is found as well.
        fun all(fragments: FragmentManager): List<Fragment> = fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(all(main.supportFragmentManager).any { it is SearchResultMapFragment })
        // The toggle now offers List, the way back.
        assertTrue(shows(main, "List"))
    }

    @Test
    fun the_filter_screen_shows_the_tab_picked() {
        start("alex", "drive123")
        val filter = steps("layout_filter", "text:Features")
        assertTrue(filter is SearchFilterActivity)
        assertTrue(shows(filter, "Bike rack"))
        // Not waited for: SUV belongs to another tab, so it must be absent as soon as Features is
        // shown.
        assertFalse("SUV" in AppHost.texts(filter.window.decorView))
    }

    @Test
    fun a_vehicle_type_picked_in_the_filter_searches_again() {
        start("alex", "drive123")
        // Back on the search, the location prompt is up again (the permission is still off) over the new results.
        assertTrue(shows(steps("layout_filter", "text:SUV", "btn_booking_action"), "6 results"))
    }

    @Test
    fun vehicles_on_special_leave_the_pod_with_a_special() {
        start("alex", "drive123")
        // Turns on the on-special switch and applies the filter with the action button.
        val main = steps("layout_filter", "switch_vehicles_on_special", "btn_booking_action")
        assertTrue(shows(main, "1 result"))
        assertTrue(shows(main, "Tidewater Station"))
    }

    @Test
    fun a_pod_in_the_results_opens_its_detail() {
        start("alex", "drive123")
        // Tapping the pod's name in the results opens its detail screen.
        val pod = steps("text:Wattle Lane Carpark")
        assertTrue(pod is PodDetailActivity)
        assertTrue(shows(pod, "Level 1 of the Wattle Lane public carpark."))
    }

    @Test
    fun times_picked_for_tomorrow_evening_are_searched() {
        start("alex", "drive123")
        // Sets tomorrow at 6:00 PM as the start, then only the hour 9 for the end, so the end
        // keeps minute 00 and PM and reads 9:00 pm.
        val main = steps("txt_date_time_start", "date_picker=+1", "picker_hour=6", "picker_minute=00", "picker_ampm=PM",
            "btn_picker_action", "picker_hour=9", "btn_picker_action")
        // Formats tomorrow with the bar's d MMM pattern in English, a day number followed by a
        // short month.
        val day = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH))
        val bar = AppHost.texts(main.window.decorView)
        // The failure message shows the bar's texts.
        assertTrue("$bar", "$day, 6:00 pm" in bar && "$day, 9:00 pm" in bar)
        // A start tomorrow is never in the past, so the app's warning must not have been printed.
        assertFalse(printed.toString().contains("A booking can't start in the past."))
    }

    @Test
    fun a_bookings_start_time_opens_the_start_and_end_picker() {
        start("alex", "drive123")
        // Opens a vehicle's booking and taps its start time.
        val booking = steps("view_vehicle_info", "section_eb_start_time")
        assertTrue(booking is CreateOrEditBookingActivity)
        assertTrue(shows(booking, "Start time") && shows(booking, "End time") && shows(booking, "Next"))
    }

    @Test
    fun a_car_the_plan_does_not_include_is_refused_on_its_booking_screen() {
        val main = start("quinn", "firstcar8")
        // The tour over the search (a member with no bookings) is skipped from a tap on the dimmed screen.
        AppHost.run(Duration.ofSeconds(16))
        assertTrue(shows(main, "Search for vehicles near an address or a place."))
        steps("text:Pebble", "text:Skip tour", "layout_filter", "text:SUV", "btn_booking_action")
        // The location prompt comes back over the new results and is answered the same way before
        // the vehicle is opened.
        val booking = steps("text:Not now", "deny", "text:OK", "view_vehicle_info")
        assertTrue(booking is CreateOrEditBookingActivity)
        // The refusal names the member's plan.
        assertTrue(shows(booking, "Your plan Occasional does not include this type of car."))
        // Refused, the booking can't be sent: its button is gone.
        assertFalse(booking.findViewById<View>(com.solrimex.modulebooking.R.id.btn_booking_action).isShown)
    }
}
