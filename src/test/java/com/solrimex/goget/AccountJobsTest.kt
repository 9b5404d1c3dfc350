/*
 * Each test logs in through JobTest's start, runs one account job with steps, and checks one of
 * two things: a text on the screen that steps hands back, found with shows, or a "snackbar:" line
 * in printed. The steps are written as view ids, "text:" labels, "id=value" entries, opened links
 * and answers to prompts. Jobs reached by a link answer the location prompts again before going
 * on.
 */
package com.solrimex.goget

import android.app.Activity
import android.widget.CompoundButton
import com.solrimex.moduleaccount.screen.settings.account.fuel.FuelReimbursementExampleActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The account screens' jobs that no other test runs, each from the start as a user runs it. */
@RunWith(RobolectricTestRunner::class)
// Laid out and drawn as the start does (the plan screen's Upgrade plan is out of sight under the legacy graphics).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest : JobTest() {
    @Test
    fun the_account_holder_upgrades_to_the_next_plan() {
        start("alex", "drive123")
        val plan = steps("menu_account", "text:My profile", "txtManagePlan", "txtUpgrade", "arrow_right", "btn_upgrade")
        assertTrue(shows(plan, "Business"))
        // The saved message is read from the printed log as a substring, not from the screen.
        assertTrue(printed.toString().contains("snackbar: Your change has been saved."))
    }

    @Test
    fun locking_the_extra_drivers_damage_cover_is_saved() {
        start("alex", "drive123")
        val cover = steps("menu_account", "text:Damage cover", "swLockDamageCover", "btnChange")
        assertTrue(shows(cover, "Extra drivers cannot change their own damage cover."))
    }

    @Test
    fun the_fuel_receipt_example_opens() {
        start("alex", "drive123")
        // The link first brings the main screen's location prompts back. "Not now", "deny" and
        // "OK" answer them, as FirstRunTest's logIn does, before the reimbursement form is
        // reached.
        val example = steps("open:https://app.carshare.example/fuel-reimbursement", "text:Not now", "deny", "text:OK", "btnCreateNewRequest", "lblViewExample")
        // The type check proves the example opened as its own activity.
        assertTrue(example is FuelReimbursementExampleActivity)
    }

    @Test
    fun an_extra_driver_activates_a_smart_card() {
        start("jordan", "drive456")
        // The link opens the main screen again, which asks for the location again.
        steps("open:https://app.carshare.example/my-smart-card", "text:Not now", "deny", "text:OK",
            "activateSmartCardEdt=730155", "buttonActivate", "btn_yes")
        // The card number typed into activateSmartCardEdt must come back in the snackbar, so
        // changing either string breaks the match.
        assertTrue(printed.toString().contains("snackbar: You have successfully activated the smartcard 730155"))
    }

    @Test
    fun the_account_holder_deactivates_the_smart_card() {
        start("alex", "drive123")
        steps("open:https://app.carshare.example/my-smart-card", "text:Not now", "deny", "text:OK",
            "deactivateDropDownLayout", "buttonDeactivate", "btn_yes")
        assertTrue(printed.toString().contains("snackbar: Your smart card has been deactivated."))
    }

    @Test
    fun the_account_holder_asks_for_the_account_to_be_deleted() {
        start("alex", "drive123")
        val profile = steps("menu_account", "text:My profile", "txtDeleteAccount", "btnDeleteAccount")
        assertTrue(shows(profile, "Request submitted"))
    }

    @Test
    fun turning_push_notifications_off_says_messages_come_by_sms() {
        start("alex", "drive123")
        val notifications = steps("ivNotification")
        // The switch is found by its id name through getIdentifier, the same name the steps use.
        val push = notifications.findViewById<CompoundButton>(notifications.resources.getIdentifier("swEnablePush", "id", notifications.packageName))
        // Where the switch shows push off (the member's channel not yet read), the user turns it on first.
        if (!push.isChecked) steps("swEnablePush")
        // Worked case: a switch showing off takes two taps, on then off. A switch showing on takes
        // one. Either way the last tap turns push off, and the screen it returns must show the
        // message.
        assertTrue(shows(steps("swEnablePush"), "Push notifications are off"))
    }
}
