package com.solrimex.goget

import android.app.Activity
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.start.AppHost
import com.solrimex.moduleaccount.screen.multiLink.MultiLinkAccountActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/** Logging in again on a later start, forgot password and linked logins, run from the start as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            AppHost.startBackend()
        }
    }

    /** What the host and (while a step runs) the backend stand-in print, shown as it comes and kept. */
    private val printed = ByteArrayOutputStream()
    private val console = System.out
    private val tee = PrintStream(object : OutputStream() {
        override fun write(b: Int) {
            console.write(b)
            printed.write(b)
        }
    }, true)
    private val host = AppHost(tee, null)

    private fun steps(vararg steps: String): Activity {
        var screen = host.top()!!
        System.setOut(tee)
        try {
            for (step in steps) {
                host.act(screen, step)
                screen = host.follow(Duration.ofSeconds(30), Duration.ofSeconds(if ("=" in step) 0 else 2))
            }
        } finally {
            System.setOut(console)
        }
        return screen
    }

    /** From the launcher past the tutorial to the login screen, and logged in as `username` if one is given. */
    private fun start(username: String? = null, password: String = ""): Activity {
        host.launch(AppHost.launchIntent(null, null))
        host.follow(Duration.ofSeconds(30), Duration.ofSeconds(2))
        return if (username == null) steps("btn_tutorial_finish")
        else steps("btn_tutorial_finish", "txt_login_username=$username", "txt_login_password=$password", "btn_login")
    }

    /** Waits until the screen (or a dialog over it) shows `text`, and tells whether it did. */
    private fun shows(screen: Activity, text: String): Boolean {
        fun shown() = text in AppHost.texts(screen.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppHost.texts(it.window!!.decorView) }
        val end = System.currentTimeMillis() + 20000
        while (!shown() && System.currentTimeMillis() < end) AppHost.run(Duration.ofMillis(250))
        return shown()
    }

    @Test
    fun the_app_started_again_logs_the_member_in_without_the_tutorial() {
        start("alex", "drive123")
        assertTrue(steps("restart") is MainActivity)
    }

    @Test
    fun forgot_password_opens_its_page_in_the_browser() {
        start()
        steps("btn_forgot_password")
        assertTrue(printed.toString(), "(to another app: android.intent.action.VIEW https://app.carshare.example/forgot-password)" in printed.toString())
    }

    @Test
    fun another_login_linked_by_its_emailed_link_can_be_switched_to() {
        start("alex", "drive123")
        steps("open:https://app.carshare.example/test-multi-linked-accounts", "btnAddAnotherAccount",
            "txtMultiLoginUsername=quinn", "txtMultiLoginPassword=firstcar8", "btnMultiLoginLink", "cross_login")
        val token = Regex("link confirmation for quinn: /linkedLogin/confirm/(\\w+)").find(printed.toString())!!.groupValues[1]
        val accounts = steps("open:https://app.carshare.example/linked-login/confirm?link=https://app.carshare.example/linked-login/confirm/$token")
        assertTrue(accounts is MultiLinkAccountActivity && shows(accounts, "Accounts linked") && shows(accounts, "Quinn Harper"))
        // Switched to, the login is the current one.
        steps("back", "text:Quinn Harper")
        assertTrue(shows(accounts, "Quinn"))
    }
}
