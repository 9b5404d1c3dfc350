package com.solrimex.goget

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.screen.tutorial.TutorialActivity
import com.solrimex.goget.start.AppHost
import com.solrimex.moduleaccount.screen.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A new user's first run, through the start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            AppHost.startBackend()
        }
    }

    private val host = AppHost(System.out, null)

    private fun follow(): Activity = host.follow(Duration.ofSeconds(30), Duration.ofSeconds(3))

    private fun loginScreen(): LoginActivity {
        host.launch(AppHost.launchIntent(null, null))
        val tutorial = follow()
        assertTrue("a new user sees the tutorial, not $tutorial", tutorial is TutorialActivity)
        host.act(tutorial, "btn_tutorial_finish")
        return follow() as LoginActivity
    }

    private fun logIn(login: LoginActivity, username: String, password: String): Activity {
        host.act(login, "txt_login_username=$username")
        host.act(login, "txt_login_password=$password")
        host.act(login, "btn_login")
        return follow()
    }

    private fun shownOnceFetched(screen: Activity, text: String): List<String> {
        val end = System.currentTimeMillis() + 20000
        while (text !in AppHost.texts(screen.window.decorView) && System.currentTimeMillis() < end) {
            AppHost.run(Duration.ofMillis(250))
        }
        return AppHost.texts(screen.window.decorView)
    }

    @Test
    fun a_new_user_goes_through_the_tutorial_and_logs_in_to_the_main_screen_and_their_bookings() {
        val main = logIn(loginScreen(), "alex", "drive123")
        assertTrue("logged in, the app opens the main screen, not $main", main is MainActivity)
        // The search tab lists the vehicles the stand-in holds, once the app has fetched them.
        val shown = shownOnceFetched(main, "Wattle Lane Carpark")
        assertTrue("the main screen lists the stand-in's pods: $shown", "Wattle Lane Carpark" in shown)
        // The main screen asks for the location; the system's prompt that follows is denied, and the app tells
        // how to turn it on later.
        host.act(main, "text:Allow")
        follow()
        host.act(main, "deny")
        assertEquals(main, follow())
        val told = AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue("a denied location prompt is explained: $told", "Location permission" in told)
        host.act(main, "text:OK")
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
        assertTrue(error.text.isNotEmpty())
    }
}
