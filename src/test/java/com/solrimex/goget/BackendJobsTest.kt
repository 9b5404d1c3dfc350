/*
 * Each test drives one member's job through JobTest's start and steps, against a backend shared by
 * the whole class. It then checks the returned screen, the printed snackbar log, or a fragment
 * found by its tag. The backend keeps each test's changes, so the class fixes the run order by
 * method name. currentBooking gives the trip tests one way into the trip screen, whether or not
 * the app opened it on its own. Two tests run the host in slices until asynchronous content
 * arrives.
 */
package com.solrimex.goget

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.start.AppHost
import com.solrimex.modulebooking.screen.booking.confirmed.BookingConfirmedActivity
import com.solrimex.modulebooking.screen.booking.current.CurrentBookingActivity
import com.solrimex.modulebooking.screen.booking.find.my.car.FindMyCarActivity
import com.solrimex.moduleregistration.screen.membership.type.MembershipTypeActivity
import com.solrimex.modulereportdamage.DamageConfirmationFragment
import com.solrimex.modulereportdamage.ReportDamageActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Jobs that rest on the backend stand-in's answers, each run from the start as a user runs it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The stand-in keeps what each test changes: the cancelling runs before a booking made by another test tops the list.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BackendJobsTest : JobTest() {
    /** Logged in as a member with a trip under way: its screen, which the app opens (once a process) or the user does. */
    private fun currentBooking(username: String, password: String): Activity {
        val screen = start(username, password)
        // When start already lands on the trip screen, that screen is returned as it is. Otherwise
        // the main screen must offer the entry before it is tapped.
        if (screen is CurrentBookingActivity) return screen
        assertTrue(shows(screen, "Current booking"))
        return steps("text:Current booking")
    }

    @Test
    fun a_guest_who_skips_the_login_sees_the_cars_nearby() {
        // start() with no credentials is the logged-out start, where the skip button is offered.
        start()
        assertTrue(shows(steps("btn_login_skip"), "Wattle Lane Carpark"))
    }

    @Test
    fun a_new_user_joining_is_offered_the_memberships() {
        // Launched with no username or password and followed to its first screen, where joining is
        // offered without logging in.
        host.launch(AppHost.launchIntent(null, null))
        follow()
        val memberships = steps("text:Join now")
        assertTrue(memberships is MembershipTypeActivity)
        assertTrue(shows(memberships, "Personal membership"))
    }

    @Test
    fun a_member_books_a_free_car_from_the_search() {
        assertTrue(shows(start("alex", "drive123"), "Pebble"))
        // A free car opens straight on its booking; the booking is made (put in the calendar) and confirmed.
        assertTrue(steps("view_vehicle_info", "btn_booking_action", "btnPositive", "text:Allow", "allow") is BookingConfirmedActivity)
    }

    @Test
    fun a_member_with_no_bookings_is_shown_around_the_search() {
        val main = start("quinn", "firstcar8")
        // The host runs for 16 seconds so the hint for a member with no bookings has time to
        // appear before the check.
        AppHost.run(Duration.ofSeconds(16))
        assertTrue(shows(main, "Search for vehicles near an address or a place."))
    }

    @Test
    fun a_member_who_owes_for_bookings_is_asked_to_pay() {
        // Sam's trip under way may open over the main screen; back on it, the unpaid bookings are asked for.
        val main = start("sam", "wheels789").let { if (it is CurrentBookingActivity) steps("back") else it } as MainActivity
        val end = System.currentTimeMillis() + 20000
        // Runs the host in 250 ms slices for up to 20 seconds, about 80 rounds, and stops early
        // once the bottom sheet's tag is found.
        while (main.supportFragmentManager.findFragmentByTag("PendingInvoiceBottomSheetDialog") == null && System.currentTimeMillis() < end) {
            AppHost.run(Duration.ofMillis(250))
        }
        // Checked again after the loop, so a timeout fails here instead of passing silently.
        assertTrue(main.supportFragmentManager.findFragmentByTag("PendingInvoiceBottomSheetDialog") != null)
    }

    @Test
    fun a_trip_at_a_floating_pod_offers_end_trip_the_occupied_pod_report_and_find_my_car() {
        val current = currentBooking("riley", "green2024")
        assertTrue(current is CurrentBookingActivity)
        for (name in listOf("btnEndTrip", "view_cb_another_card_my_pod")) {
            // The view's name is the assertion message, so a failure says which control was
            // missing or hidden.
            assertTrue(name, current.findViewById<android.view.View>(current.resources.getIdentifier(name, "id", current.packageName)).isShown)
        }
        val find = steps("view_cb_find_my_car")
        assertTrue(find is FindMyCarActivity)
        assertTrue(shows(find, "Sprocket is parked in the Tidewater Station zone"))
    }

    @Test
    fun rating_a_cars_cleanliness_ends_on_the_thanks() {
        val current = currentBooking("riley", "green2024")
        steps("view_bd_report_cleanliness", "greenIcon", "btnNext")
        // The rating prompt shows on the trip screen itself, so current is checked rather than
        // what steps returns.
        assertTrue(shows(current, "Add a comment to your rating"))
    }

    @Test
    fun reported_damage_goes_to_support_and_becomes_an_incident() {
        currentBooking("riley", "green2024")
        val report = steps("view_bd_report_a_damage", "btn_report_minor_damage", "text_damage_contact_number=0400 111 222",
            "spinner_damage_input=Interior", "rb_damage_no", "text_damage_description=Scratch on the dashboard",
            "spinner_damage_occurance=It was there before my booking", "btn_submit")
        // Sent to support and made an incident, the form hands back and the report shows its confirmation.
        assertTrue((report as ReportDamageActivity).supportFragmentManager.fragments.any { it is DamageConfirmationFragment })
    }

    @Test
    fun the_account_holder_sets_whether_extra_drivers_can_book() {
        start("alex", "drive123")
        val drivers = steps("menu_account", "text:Manage extra drivers")
        assertTrue(shows(drivers, "Extra drivers can make bookings"))
        steps("chbDriver")
        assertTrue(printed.toString().contains("snackbar: Your change has been saved."))
    }

    @Test
    fun a_replacement_smart_card_is_requested_for_pick_up() {
        start("alex", "drive123")
        val main = steps("menu_account")
        // The entry is at the foot of the account menu: the user scrolls down to it.
        main.findViewById<RecyclerView>(main.resources.getIdentifier("rvAccountList", "id", main.packageName))
            .let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        AppHost.run(Duration.ofMillis(500))
        val card = steps("text:Manage your smart card", "buttonConfirmReplace", "btn_yes")
        assertTrue(shows(card, "A new smart card will be sent by post."))
    }

    @Test
    fun a_cancelled_booking_leaves_the_bookings_list() {
        val main = start("alex", "drive123")
        assertTrue(shows(steps("menu_bookings"), "Band practice"))
        // Cancelled (its calendar entry too), the cancelling screen hands back to the list, which reloads without it.
        assertTrue(steps("btnEdit", "text:Cancel booking", "btnPositive", "text:Allow", "allow") === main)
        assertTrue(shows(main, "Airport run"))
        // texts holds whole view texts, so the cancelled booking's title must be gone from every
        // view on the main screen.
        assertFalse("Band practice" in AppHost.texts(main.window.decorView))
    }
}
