/*
 * Tests the damage report across ReportDamageActivity, DamageFormActivity and
 * DamageConfirmationFragment. reportScreen builds the report activity from an intent carrying one
 * booking and a root URL, and pressing minor damage starts the form. The first test launches that
 * form itself from the recorded intent, submits it empty and then filled, and reads the ticket
 * from the last event posted. The second test feeds the form's result back to the report activity.
 * The third presses the call button on a confirmation fragment built alone.
 */
package com.solrimex.moduleaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.damage.StartZenDeskDamageReportEvent
import com.solrimex.modulereportdamage.DamageConfirmationFragment
import com.solrimex.modulereportdamage.R
import com.solrimex.modulereportdamage.ReportDamageActivity
import com.solrimex.modulereportdamage.damageform.DamageFormActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Reporting damage: the choice screen, the form with its checks and the confirmation it leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApplication::class)
class ReportDamageTest {

    private val backend = AccountBackend(RuntimeEnvironment.getApplication()).apply { useCommonViewModels() }
    private val events = PostedEvents().apply { register() }
    /**
     * Booking 501 starts at noon UTC, and the ticket later carries its id as text and only the
     * date part of this start time.
     */
    private val booking = VehicleBooking(id = 501, vehicleId = null, startTime = "2024-05-01T12:00:00+0000")

    @After
    fun tearDown() {
        events.unregister()
        backend.close()
    }

    /**
     * Returns an unstarted controller, so each test decides when to set it up.
     */
    private fun reportScreen() = Robolectric.buildActivity(ReportDamageActivity::class.java,
        Intent().putExtra(ReportDamageActivity.bundle_booking, booking).putExtra(ReportDamageActivity.bundle_root_url, "http://127.0.0.1"))

    @Test
    fun the_form_is_checked_then_sent_as_a_ticket_with_the_members_details() {
        // The member is stored first so the ticket can take its email and name from the database.
        runBlocking { backend.database.memberDao().updateMembers(listOf(Member(memberId = "m1", email = "ann@example.com", accountName = "Ann Lee"))) }
        val report = reportScreen().setup().get()
        idle()
        report.findViewById<View>(R.id.btn_report_minor_damage).performClick()
        // Robolectric does not run the started activity, so the form's intent is taken from the
        // report activity's record and launched by hand.
        val formIntent = shadowOf(report).nextStartedActivity

        val controller = Robolectric.buildActivity(DamageFormActivity::class.java, formIntent)
        // The factory is set on the activity before setup, so onCreate builds its view models from
        // the backend.
        controller.get().viewModelFactory = backend.factory
        val form = controller.setup().get()
        form.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Please enter a contact number.", events.last<ErrorMessage>().userMessage)

        form.findViewById<EditText>(R.id.text_damage_contact_number).setText("0400 000 000")
        // The spinner positions and the no answer fill every field the form checks, and the damage
        // type chosen here is asserted below as interior.
        form.findViewById<Spinner>(R.id.spinner_damage_input).setSelection(1)
        form.findViewById<RadioGroup>(R.id.rg_damage).check(R.id.rb_damage_no)
        form.findViewById<EditText>(R.id.text_damage_description).setText("Scratch on the glovebox")
        form.findViewById<Spinner>(R.id.spinner_damage_occurance).setSelection(2)
        // The looper is drained so the selection callbacks run before the second submit.
        idle()
        form.findViewById<View>(R.id.btn_submit).performClick()

        awaitTrue { events.all.any { it is StartZenDeskDamageReportEvent } }
        val ticket = events.last<StartZenDeskDamageReportEvent>().zenDeskData
        assertEquals("Scratch on the glovebox", ticket.description)
        assertEquals("ann@example.com", ticket.email)
        assertEquals("Ann Lee", ticket.name)
        assertEquals("interior", ticket.damageTypeValue)
        // The booking date is the date part of the start time, and the id is 501 as a string.
        assertEquals("2024-05-01", ticket.bookingDateValue)
        assertEquals("501", ticket.bookingIdValue)
    }

    @Test
    fun damage_caused_during_the_booking_ends_on_the_confirmation_with_the_call_button() {
        val report = reportScreen().setup().get()
        idle()
        report.findViewById<View>(R.id.btn_report_minor_damage).performClick()
        val form = shadowOf(report).nextStartedActivityForResult
        // The form is started for a result, and this request code is what routes the answer back
        // to the report activity.
        assertEquals(ReportDamageActivity.damage_confirmation_request_code, form.requestCode)
        // receiveResult delivers RESULT_OK with at-fault true as if the form had finished. The
        // report screen must then show the call button and a third step about calling support.
        shadowOf(report).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra(ReportDamageActivity.bundle_is_at_fault, true))
        idle()
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.btn_call_go_get).visibility)
        assertEquals("3. Call support to discuss the damage.", report.findViewById<TextView>(R.id.text_step_3).text.toString())
    }

    @Test
    fun the_call_button_opens_the_dialer_without_the_call_permission() {
        // The fragment gets only the at-fault flag, and show returns its host activity.
        val confirmation = DamageConfirmationFragment().apply { arguments = Bundle().apply { putBoolean(ReportDamageActivity.bundle_is_at_fault, true) } }
        val activity = show(confirmation)
        confirmation.requireView().findViewById<View>(R.id.btn_call_go_get).performClick()
        // ACTION_DIAL only opens the dialer and needs no permission, unlike ACTION_CALL, which
        // needs CALL_PHONE.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity?.action)
    }
}
