/*
 * Each test starts from a fresh install: the launch goes through the tutorial to the login screen,
 * and logs in with a known member's credentials. It then drives the screens through host.act and
 * waits on each step with follow. A companion starts the backend once for the class, and each test
 * gets its own AppHost, which two tests replace to draw screens or capture printed lines. Content
 * fetched asynchronously is waited for by polling the screen's texts. Dialogs are found through
 * Robolectric's dialog shadow.
 */
package com.solrimex.goget

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.screen.tutorial.TutorialActivity
import com.solrimex.goget.start.AppHost
import com.solrimex.moduleaccount.screen.login.LoginActivity
import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment
import com.solrimex.modulebooking.screen.booking.create.or.edit.CreateOrEditBookingActivity
import com.solrimex.modulebooking.screen.booking.extend.ExtendBookingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.time.Duration

/** A new user's first run, and the jobs after it, through the start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstRunTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before any test in the class, so every test talks to the same backend.
            AppHost.startBackend()
        }
    }

    /**
     * JUnit builds a new instance for each test, so every test starts with its own host. Two tests
     * replace it before their first step.
     */
    private var host = AppHost(System.out, null)

    /**
     * Every wait in this class passes the same two durations, 30 and 3 seconds, to host.follow.
     */
    private fun follow(): Activity = host.follow(Duration.ofSeconds(30), Duration.ofSeconds(3))

    private fun loginScreen(): LoginActivity {
        // A launch intent with no username or password is the plain start a new user makes.
        host.launch(AppHost.launchIntent(null, null))
        val tutorial = follow()
        assertTrue("a new user sees the tutorial, not $tutorial", tutorial is TutorialActivity)
        host.act(tutorial, "btn_tutorial_finish")
        // The cast fails the test if finishing the tutorial does not lead to the login screen.
        return follow() as LoginActivity
    }

    /**
     * getShownDialogs lists every dialog shown so far, dismissed ones included, so isShowing
     * narrows it to those on screen now.
     */
    private fun dialogShows(text: String) =
        ShadowDialog.getShownDialogs().any { it.isShowing && text in AppHost.texts(it.window!!.decorView) }

    /**
     * Logged in; if `answerLocation`, the dialogs over the main screen (which take every touch) answered Not now: the
     * notifications one in front (a member who prefers SMS), then the location one.
     */
    private fun logIn(login: LoginActivity, username: String, password: String, answerLocation: Boolean = true): Activity {
        host.act(login, "txt_login_username=$username")
        host.act(login, "txt_login_password=$password")
        host.act(login, "btn_login")
        val screen = follow()
        // Both dialog checks need the main screen, so a failed login returns the login screen with
        // nothing answered.
        if (answerLocation && screen is MainActivity && dialogShows("Stay up to date")) {
            host.act(screen, "text:Not now")
            follow()
        }
        // The location dialog takes three answers. Each is followed, so the next step acts on the
        // screen once it has settled.
        if (answerLocation && screen is MainActivity && dialogShows("Find vehicles near you")) {
            for (step in listOf("text:Not now", "deny", "text:OK")) {
                host.act(screen, step)
                follow()
            }
        }
        // The screen returned is the one reached right after login, which is the same main
        // activity the answers were given on.
        return screen
    }

    private fun shownOnceFetched(screen: Activity, text: String): List<String> {
        // Polls in 250 ms slices for up to 20 seconds. It returns the texts whether or not the
        // wanted one appeared, so the caller's assertion can show what was there.
        val end = System.currentTimeMillis() + 20000
        while (text !in AppHost.texts(screen.window.decorView) && System.currentTimeMillis() < end) {
            AppHost.run(Duration.ofMillis(250))
        }
        return AppHost.texts(screen.window.decorView)
    }

    @Test
    fun a_new_user_goes_through_the_tutorial_and_logs_in_to_the_main_screen_and_their_bookings() {
        // With answerLocation off, this test answers the location prompts itself, allowing first
        // and then denying the system's prompt.
        val main = logIn(loginScreen(), "alex", "drive123", answerLocation = false)
        assertTrue("logged in, the app opens the main screen, not $main", main is MainActivity)
        // The search tab lists the vehicles the stand-in holds, once the app has fetched them.
        val shown = shownOnceFetched(main, "Wattle Lane Carpark")
        assertTrue("the main screen lists the stand-in's pods: $shown", "Wattle Lane Carpark" in shown)
        // The main screen asks for the location; the system's prompt that follows is denied, and the app tells
        // how to turn it on later.
        host.act(main, "text:Allow")
        follow()
        host.act(main, "deny")
        // After the denial, the main screen must still be the current activity.
        assertEquals(main, follow())
        // The most recent dialog is the explanation shown after the denial.
        val told = AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue("a denied location prompt is explained: $told", "Location permission" in told)
        host.act(main, "text:OK")
        follow()
        // The bookings tab lists the upcoming bookings on the account, the next one (a driver's, in 3 hours) first.
        host.act(main, "menu_bookings")
        val bookings = shownOnceFetched(main, "Band practice")
        assertTrue("the bookings tab lists the next upcoming booking: $bookings", "Band practice" in bookings)
    }

    @Test
    fun a_wrong_password_shows_the_servers_message() {
        val login = loginScreen()
        val after = logIn(login, "alex", "wrong")
        assertTrue(after is LoginActivity)
        val error = login.findViewById<TextView>(com.solrimex.moduleaccount.R.id.txt_login_error)
        assertEquals(View.VISIBLE, error.visibility)
        // Only a non-empty, visible error is required, since the wording is the server's own
        // message.
        assertTrue(error.text.isNotEmpty())
    }

    @Test
    fun editing_a_booking_opens_it_with_its_times() {
        val main = logIn(loginScreen(), "alex", "drive123")
        host.act(main, "menu_bookings")
        shownOnceFetched(main, "Band practice")
        host.act(main, "btnEdit")
        host.act(follow(), "text:Edit booking")
        val edit = follow()
        assertTrue("Edit booking opens the booking, not $edit", edit is CreateOrEditBookingActivity)
        assertTrue("Band practice" in AppHost.texts(edit.window.decorView))
    }

    @Test
    fun extending_the_current_booking_shows_its_times() {
        // This member has a trip under way, so the screen after login offers btnExtend.
        val current = logIn(loginScreen(), "sam", "wheels789")
        host.act(current, "btnExtend")
        val extend = follow()
        assertTrue("Extend opens its screen, not $extend", extend is ExtendBookingActivity)
        assertTrue(extend.findViewById<TextView>(com.solrimex.modulebooking.R.id.text_eb_start_time).text.isNotEmpty())
        // The per-km rate is written once into the cost's title.
        assertEquals("Current cost (plus \$0.35/km)", extend.findViewById<TextView>(com.solrimex.modulebooking.R.id.title_current_cost).text.toString())
    }

    @Test
    fun the_login_app_link_opens_the_login_screen() {
        val main = logIn(loginScreen(), "alex", "drive123")
        host.act(main, "open:https://app.carshare.example/login-app")
        assertTrue(follow() is LoginActivity)
    }

    @Test
    fun a_link_to_the_account_opened_logged_out_leads_to_the_login_screen() {
        host.act(loginScreen(), "open:https://app.carshare.example/my-account")
        var screen = follow()
        // The link goes straight on to login once the account screen has asked for the profile; when its own fetch
        // came first, the account screen stays (under the location dialog) until the user opens it again: back on the
        // search, then Account, which asks for the profile.
        val account = screen is MainActivity &&
            (screen as MainActivity).supportFragmentManager.fragments.any { it is AccountSettingsFragment }
        assertTrue("the link opens the account screen or the login screen, not $screen", account || screen is LoginActivity)
        // The loop stops as soon as the login screen appears. A link that went straight to login
        // therefore skips every recovery step.
        for (step in listOf("text:Not now", "deny", "text:OK", "back", "menu_account")) {
            if (screen is LoginActivity) break
            host.act(screen, step)
            screen = follow()
        }
        assertTrue("the expired session leads to the login screen, not $screen", screen is LoginActivity)
    }

    @Test
    fun chat_identifies_the_member_who_logs_in_after_another_logged_out() {
        // A host that draws each screen (natively), as a device's frames do: the account drawer opens as it is drawn.
        host = AppHost(System.out, Files.createTempDirectory("screens").toFile())
        val main = logIn(loginScreen(), "jordan", "drive456")
        host.act(main, "menu_account")
        host.act(follow(), "text:Log out")
        host.act(follow(), "btnYes")
        // System.out is swapped only around the second login, and restored in finally so that a
        // failure does not leave the output redirected.
        val requests = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(requests, true))
        try {
            // The host keeps the stream it was given at construction, so only output written
            // through System.out during this login lands in requests.
            logIn(follow() as LoginActivity, "alex", "drive123", answerLocation = false)
        } finally {
            System.setOut(out)
        }
        // The whole capture is the failure message. It must contain the successful identification
        // post for the member who logged in second.
        assertTrue(requests.toString(), "POST /chat/identification/M1001 -> 200" in requests.toString())
    }

    @Test
    fun the_bookings_filter_opens_with_its_labels() {
        val main = logIn(loginScreen(), "alex", "drive123")
        host.act(main, "menu_bookings")
        shownOnceFetched(main, "Band practice")
        host.act(main, "imvFilter")
        follow()
        // The filter opens in a popup window, read through the application shadow's latest popup.
        val filter = AppHost.texts(shadowOf(main.application).latestPopupWindow.contentView)
        // containsAll ignores order, so only the presence of the four labels is checked.
        assertTrue("$filter", filter.containsAll(listOf("Filter bookings", "By date", "By driver", "By booking")))
    }

    @Test
    fun the_my_bookings_link_opens_the_bookings_tab() {
        val main = logIn(loginScreen(), "alex", "drive123")
        host.act(main, "open:https://app.carshare.example/my-bookings")
        assertTrue("Band practice" in shownOnceFetched(follow(), "Band practice"))
    }

    @Test
    fun the_cost_breakdown_hands_the_booking_back_to_its_detail() {
        val printed = ByteArrayOutputStream()
        // This host prints into the buffer, so the result line that the detail receives can be
        // checked at the end.
        host = AppHost(PrintStream(printed, true), null)
        val main = logIn(loginScreen(), "alex", "drive123")
        host.act(main, "menu_bookings")
        shownOnceFetched(main, "Band practice")
        host.act(main, "text:Band practice")
        val detail = follow()
        // Waits for the fetched cost before its section is tapped.
        shownOnceFetched(detail, "\$17.00")
        host.act(detail, "section_bd_estimated_cost")
        host.act(follow(), "back")
        // The breakdown hands the booking back (request 511) to the detail's section.
        assertEquals(detail, follow())
        assertTrue("(result OK to BookingDetailActivity)" in printed.toString())
    }
}
