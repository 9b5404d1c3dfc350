/*
 * Photo jobs built on JobTest. logIn reaches the search and allows location, so coming back from
 * the camera does not raise its prompt again. Each test then drives taps, typing, permission
 * answers and photo steps, and checks shown text and the request lines in printed. The damage
 * report uses start instead, because that member may open on a current booking.
 */
package com.solrimex.goget

import android.app.Activity
import android.widget.TextView
import com.solrimex.goget.start.AppHost
import com.solrimex.modulebooking.screen.booking.current.CurrentBookingActivity
import com.solrimex.modulereportdamage.DamageConfirmationFragment
import com.solrimex.modulereportdamage.ReportDamageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Jobs that take a photo from the camera or the photo picker, each run from the start as a user runs it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoJobsTest : JobTest() {
    /**
     * Logged in with location allowed: the search asks for it each time it comes back into sight (as it does from the
     * camera) until it is allowed.
     */
    private fun logIn(username: String, password: String): Activity {
        host.launch(AppHost.launchIntent(null, null))
        follow()
        val main = steps("btn_tutorial_finish", "txt_login_username=$username", "txt_login_password=$password", "btn_login")
        // Checking the search's text here stops the test at once on a failed login, not several
        // steps later.
        assertTrue(shows(main, "Find vehicles near you"))
        // Allow in the app's dialog, then allow at the system prompt.
        return steps("text:Allow", "allow")
    }

    @Test
    fun the_licence_update_is_sent_with_photos_of_both_sides() {
        logIn("alex", "drive123")
        // The front comes from the photo library and the back from the camera. The 'allow' answers
        // the permission prompt that follows the first chooser.
        val step2 = steps("menu_account", "text:Damage cover", "btnUpdateDriverLicense", "edtDriverLicenseCardNumber=C1234567",
            "rbReduced", "btnNext", "txvChooseFrontFile", "allow", "text:Photo library", "photo", "txvChooseBackFile",
            "text:Take photo", "photo")
        // Each side shows its own compressed copy: the library's under the front, the camera's under the back.
        fun file(side: String) = step2.findViewById<TextView>(step2.resources.getIdentifier(side, "id", step2.packageName)).text
        // A picked file has three numeric parts, like picked_1_2_3.jpg; the failure message shows
        // the actual name.
        assertTrue(file("txvFrontSuccessText").toString(), Regex("picked_\\d+_\\d+_\\d+\\.jpg").matches(file("txvFrontSuccessText")))
        // A camera file starts with JPEG_ and ends in a number before .jpg, like JPEG_x_42.jpg.
        assertTrue(file("txvBackSuccessText").toString(), Regex("JPEG_.*_\\d+\\.jpg").matches(file("txvBackSuccessText")))
        val cover = steps("btnSubmitForReview")
        // The host prints each request with its status, so this line shows the update was sent and
        // accepted.
        assertTrue(printed.toString().contains("POST /driverLicenceUpdateRequest/requests -> 200"))
        assertTrue(printed.toString().contains("snackbar: Your licence update has been sent for review."))
        assertTrue(shows(cover, "Your damage cover"))
    }

    @Test
    fun a_new_fuel_claim_with_a_receipt_photo_is_confirmed() {
        logIn("alex", "drive123")
        steps("menu_account", "text:Fuel reimbursements", "btnCreateNewRequest", "txvVehicleRefuel", "txvDescription",
            "edtClaimAmount=38.60", "txvChooseFile", "allow", "text:Take photo", "photo", "btnNext", "chbConfirmOptRefund",
            "btnPreviewAndConfirm")
        // ivClose leaves the confirmation for the claims list checked below.
        val claims = steps("btnConfirm", "ivClose")
        assertTrue(printed.toString().contains("POST /fuel-reimbursement -> 200"))
        // Back on the claims, the new one is open beside the one that was.
        assertTrue(shows(claims, "$38.60"))
    }

    @Test
    fun an_open_fuel_claim_is_confirmed_with_a_clearer_receipt() {
        logIn("alex", "drive123")
        // Edit opens the existing open claim, so there are no vehicle, description or amount
        // steps.
        steps("menu_account", "text:Fuel reimbursements", "text:Edit", "txvChooseFile", "allow", "text:Take photo", "photo",
            "btnNext", "chbConfirmOptRefund", "btnPreviewAndConfirm")
        val claims = steps("btnConfirm", "ivClose")
        // An edit posts to the claim's own path, unlike the bare path of a new claim.
        assertTrue(printed.toString().contains("POST /fuel-reimbursement/FR-5001 -> 200"))
        assertTrue(shows(claims, "With assessor"))
    }

    @Test
    fun a_damage_report_is_sent_with_its_photo() {
        // This member may land on a current booking; otherwise the Current booking entry is
        // tapped. Either way the screen must be CurrentBookingActivity.
        val current = start("riley", "green2024").let { if (it is CurrentBookingActivity) it else steps("text:Current booking") }
        assertTrue(current is CurrentBookingActivity)
        val form = steps("view_bd_report_a_damage", "btn_report_minor_damage", "text_damage_contact_number=0400 111 222",
            "spinner_damage_input=Interior", "rb_damage_no", "text_damage_description=Scratch on the dashboard",
            "spinner_damage_occurance=It was there before my booking", "btn_add_photo", "allow", "text:Take photo", "photo")
        // Confirms that the camera photo was attached before the form is sent.
        assertTrue(shows(form, "1 photo attached"))
        val report = steps("btn_submit")
        // The cast throws if the submit led anywhere but the report screen.
        assertTrue((report as ReportDamageActivity).supportFragmentManager.fragments.any { it is DamageConfirmationFragment })
    }
}
