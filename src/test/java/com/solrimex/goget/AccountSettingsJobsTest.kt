/*
 * Each test logs in as the account holder and uses steps to walk from the account menu into one
 * setting. A refused entry is checked by its snackbar in printed, and an accepted one on the
 * screen that the last step returns. The mobile number and invitation tests type the right entry
 * into the same open form. So the wrong entry must leave that form in place.
 */
package com.solrimex.goget

import android.view.View
import com.solrimex.goget.start.AppHost
import com.solrimex.moduleaccount.screen.settings.account.location.ManageLocationActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The account holder's settings: mobile number, extra drivers and saved locations, each from the start as a user runs it. */
@RunWith(RobolectricTestRunner::class)
// Laid out and drawn as the start does (the remove-driver dialog's bold span reads its font's style, which only these give).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsJobsTest : JobTest() {
    @Test
    fun a_wrong_mobile_number_is_refused_and_a_right_one_saved() {
        start("alex", "drive123")
        // A number of six digits in all is refused, and its snackbar is read from printed.
        steps("menu_account", "text:My profile", "primary_mobile", "edit_primary_mobile=0400 12", "update_edit_primary_mobile")
        assertTrue(printed.toString().contains("snackbar: Please enter a valid mobile number."))
        val profile = steps("primary_mobile", "edit_primary_mobile=0400 333 444", "update_edit_primary_mobile")
        // Worked case: the spaced entry "0400 333 444" is shown with its spaces removed, so the
        // check looks for the ten digits run together.
        assertTrue(shows(profile, "0400333444"))
    }

    @Test
    fun an_extra_driver_is_invited_by_email_once_the_address_is_right() {
        start("alex", "drive123")
        steps("menu_account", "text:Manage extra drivers", "txvAddDriver", "edtEmailInvitation=jamie@example", "tvSend")
        assertTrue(printed.toString().contains("snackbar: Please enter a valid email address."))
        steps("edtEmailInvitation=jamie.marlow@example.com", "tvSend")
        // The snackbar echoes the accepted address, so the check needs exactly the text typed into
        // edtEmailInvitation.
        assertTrue(printed.toString().contains("snackbar: Invitation sent to jamie.marlow@example.com."))
    }

    @Test
    fun a_saved_location_is_added() {
        start("alex", "drive123")
        val locations = steps("menu_account", "text:My profile", "primary_address", "button_add", "edt_name=Gym",
            "edt_address=40 Old Mill Road Millbank", "btn_yes")
        assertTrue(locations is ManageLocationActivity)
        // The typed address comes back in its formatted form, so the check matches that text
        // rather than the entry.
        assertTrue(shows(locations, "40 Old Mill Road, Millbank NSW 2011"))
    }

    @Test
    fun the_account_holder_removes_an_extra_driver() {
        start("alex", "drive123")
        val drivers = steps("menu_account", "text:Manage extra drivers")
        // The holder's own row offers no remove icon; Jordan's row does.
        val owner = drivers.findViewById<View>(drivers.resources.getIdentifier("layout_account_owner", "id", drivers.packageName))
        // isShown is false when the icon or any of its parents is not visible, so this holds
        // however the owner's row hides it.
        assertFalse(owner.findViewById<View>(drivers.resources.getIdentifier("ivRemoveDriver", "id", drivers.packageName)).isShown)
        // The part after @ picks the remove icon in the row that shows that driver's name. The
        // dialog it opens must be the removal one.
        assertTrue(shows(steps("ivRemoveDriver@Jordan Marlow"), "Remove a driver"))
        steps("btn_yes")
        assertTrue(printed.toString().contains("snackbar: Your change has been saved."))
        // The same drivers screen is read again after confirming, so the row must leave the list
        // in place rather than on a new screen.
        assertFalse("Jordan Marlow" in AppHost.texts(drivers.window.decorView))
    }
}
