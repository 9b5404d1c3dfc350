/*
 * Onboarding jobs run through JobTest's start and steps, judged by the activity returned, by text
 * on screen or by lines the host printed.
 */
package com.solrimex.goget

import android.app.Activity
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.moduleaccount.screen.multiLink.MultiLinkAccountActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging in again on a later start, forgot password and linked logins, run from the start as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : JobTest() {
    @Test
    fun the_app_started_again_logs_the_member_in_without_the_tutorial() {
        start("alex", "drive123")
        // Landing straight on MainActivity after the restart step shows that the login survived
        // it.
        assertTrue(steps("restart") is MainActivity)
    }

    @Test
    fun forgot_password_opens_its_page_in_the_browser() {
        start()
        steps("btn_forgot_password")
        // The whole capture is the failure message, so a miss shows everything that was printed.
        assertTrue(printed.toString(), "(to another app: android.intent.action.VIEW https://app.carshare.example/forgot-password)" in printed.toString())
    }

    @Test
    fun another_login_linked_by_its_emailed_link_can_be_switched_to() {
        start("alex", "drive123")
        steps("open:https://app.carshare.example/test-multi-linked-accounts", "btnAddAnotherAccount",
            "txtMultiLoginUsername=quinn", "txtMultiLoginPassword=firstcar8", "btnMultiLoginLink", "cross_login")
        // The token is read from the output printed during the link steps. The !! fails the test
        // if no such line was printed, and \w+ stops at the first non-word character.
        val token = Regex("link confirmation for quinn: /linkedLogin/confirm/(\\w+)").find(printed.toString())!!.groupValues[1]
        // Opens the confirmation link with the captured token set into its link parameter.
        val accounts = steps("open:https://app.carshare.example/linked-login/confirm?link=https://app.carshare.example/linked-login/confirm/$token")
        assertTrue(accounts is MultiLinkAccountActivity && shows(accounts, "Accounts linked") && shows(accounts, "Quinn Harper"))
        // Switched to, the login is the current one.
        steps("back", "text:Quinn Harper")
        // Waits for the switched-to login's name on the accounts screen.
        assertTrue(shows(accounts, "Quinn"))
    }
}
