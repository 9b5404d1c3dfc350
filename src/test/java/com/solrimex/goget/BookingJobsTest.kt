/*
 * Drives the app's booking flows from sign-in through the helpers JobTest supplies. start signs
 * in, and steps takes tokens such as view ids, text: labels, picker=value pairs and push:
 * payloads. Each test asserts on what steps returns or on what shows finds. turn recreates the
 * front screen by reflection, so a test can check what survives a rotation.
 */
package com.solrimex.goget

import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import com.solrimex.goget.screen.info.HaveAnIssueActivity
import com.solrimex.moduleaccount.screen.settings.account.smartcard.SmartCardActivity
import com.solrimex.modulebooking.invoice.PendingInvoiceDialog
import com.solrimex.modulebooking.screen.booking.confirmed.BookingConfirmedActivity
import com.solrimex.modulebooking.screen.booking.detail.BookingDetailActivity
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The booking jobs a member runs from the bookings tab, a push or a link, each from the start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The stand-in keeps what each test changes: Band practice is cancelled, then a trip made, after the tests that use them.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BookingJobsTest : JobTest() {
    /** The front screen recreated, as a rotation does, with its dialogs. */
    private fun turn() {
        // host keeps its screens in a list field read by reflection, and the last entry is treated
        // as the front screen.
        val screen = ReflectionHelpers.getField<List<Any>>(host, "screens").last()
        // recreate() destroys and rebuilds the activity as a configuration change does. The new
        // instance is written back into the screen's activity field, so later steps act on it
        // rather than on the destroyed one.
        ReflectionHelpers.setField(screen, "activity", ReflectionHelpers.getField<ActivityController<*>>(screen, "controller").recreate().get())
    }

    @Test
    fun then_the_booking_confirmed_after_the_screen_turns_is_made() {
        start("alex", "drive123")
        steps("view_vehicle_info", "btn_booking_action")
        // The rotation comes between the booking action and its confirmation, so the positive
        // button pressed next must still answer on the recreated screen.
        turn()
        // The calendar permission is refused here, and the booking must still end on the confirmed
        // screen.
        assertTrue(steps("btnPositive", "text:Allow", "deny") is BookingConfirmedActivity)
    }

    @Test
    fun then_a_booking_cancelled_with_the_calendar_allowed_adds_no_calendar_event() {
        start("alex", "drive123")
        steps("menu_bookings", "btnEdit", "text:Cancel booking", "btnPositive", "text:Allow", "allow")
        // Robolectric's shadow content resolver records every insert, and none may target the
        // calendar provider's authority even though the permission was granted.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.none { it.uri.authority == CalendarContract.AUTHORITY })
    }

    @Test
    fun the_pending_invoice_dialog_keeps_its_message_when_the_screen_turns() {
        start("alex", "drive123")
        val booking = steps("view_vehicle_info") as AppCompatActivity
        // The dialog is shown with a fixed message, so after turn the front screen can only show
        // that text if the dialog brought it back from saved state.
        PendingInvoiceDialog("Please pay the overdue invoice.").show(booking.supportFragmentManager, "PENDING_INVOICE_DIALOG")
        turn()
        assertTrue(shows(host.top()!!, "Please pay the overdue invoice."))
    }

    @Test
    fun a_booking_edited_to_end_half_an_hour_later_is_confirmed() {
        start("alex", "drive123")
        // The end-time picker's minute is set to 30 and applied, moving the end half an hour
        // later.
        steps("menu_bookings", "btnEdit", "text:Edit booking", "section_eb_end_time", "picker_minute=30", "btn_picker_action")
        val confirmed = steps("btn_booking_action", "btnPositive", "text:Allow", "allow")
        assertTrue(confirmed is BookingConfirmedActivity)
        // Reading 2.5 hours after the end moved by half an hour means the booking was two hours
        // long before the edit.
        assertTrue(shows(confirmed, "2.5 hours"))
    }

    @Test
    fun the_notifications_inbox_lists_the_pushes_and_opens_a_bookings_one() {
        start("alex", "drive123")
        steps("push:title=Booking Start Reminder,body=Your booking starts soon,booking_id=6010",
            "push:title=Weekend special,body=20% off this weekend")
        val inbox = steps("ivNotification")
        assertTrue(shows(inbox, "Booking Start Reminder") && shows(inbox, "Weekend special"))
        // The reminder push carries booking_id 6010, and tapping its row must open that booking's
        // detail.
        val detail = steps("text:Booking Start Reminder")
        assertTrue(detail is BookingDetailActivity)
        assertTrue(shows(detail, "Band practice"))
    }

    @Test
    fun have_an_issue_lists_the_answers_and_opens_the_smart_card_one() {
        start("alex", "drive123")
        val issue = steps("menu_bookings", "btnEdit", "text:Have an issue?")
        assertTrue(issue is HaveAnIssueActivity)
        assertTrue(shows(issue, "The fuel is low"))
        val card = steps("text:Replace my smart card")
        assertTrue(card is SmartCardActivity)
        assertTrue(shows(card, "Request a new smart card"))
    }
}
