/*
 * Base for the end-to-end job tests. The backend is started once per class. Each test gets its own
 * AppHost, which writes through a tee that echoes to the console and records into printed. steps
 * drives taps and typing on the screen in front and follows each step to the screen the app
 * settles on. start builds on steps for launch, login and the location prompts, and shows polls
 * the view tree and any open dialogs for text. Tests check both screens and printed lines.
 */
package com.solrimex.goget

import android.app.Activity
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.start.AppHost
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/** What the job tests share: the host, the user's steps from the start, and what was printed on the way. */
abstract class JobTest {
    companion object {
        /**
         * Runs once per test class, before any test instance is created.
         */
        @JvmStatic
        @BeforeClass
        fun backend() {
            AppHost.startBackend()
        }
    }

    /** What the host and (while a step runs) the backend stand-in print, shown as it comes and kept. */
    protected val printed = ByteArrayOutputStream()
    /**
     * Captured when the test is constructed, so steps can put back the real console after
     * redirecting System.out.
     */
    private val console = System.out
    /**
     * Autoflush is on, so each println reaches both sinks at once; every byte goes to the console
     * and into printed in the same order.
     */
    private val tee = PrintStream(object : OutputStream() {
        override fun write(b: Int) {
            console.write(b)
            printed.write(b)
        }
    }, true)
    /**
     * The host prints through the tee from the start, so output from launch and from follow
     * outside steps is kept too.
     */
    protected val host = AppHost(tee, null)

    /**
     * quiet defaults to 2 seconds; steps passes 0 after typing.
     */
    protected fun follow(quiet: Long = 2): Activity = host.follow(Duration.ofSeconds(30), Duration.ofSeconds(quiet))

    /** The user's steps on the screen in front, each followed to where the app goes (typing goes nowhere). */
    protected fun steps(vararg steps: String): Activity {
        // Throws if no activity is in front. Each later step acts on the screen the previous one
        // led to.
        var screen = host.top()!!
        // System.out is redirected only while steps run, and the finally block puts it back even
        // when a step throws.
        System.setOut(tee)
        try {
            for (step in steps) {
                host.act(screen, step)
                // A step with '=' types into a field: "txt_login_username=x" is followed with
                // quiet 0, while "btn_login" waits 2 seconds.
                screen = follow(if ("=" in step) 0 else 2)
            }
        } finally {
            System.setOut(console)
        }
        return screen
    }

    /**
     * From the launcher past the tutorial to the login screen, and logged in as `username` if one is given; the
     * location dialog over the search (which takes every touch) answered Not now, the system's prompt denied. A member
     * who gets messages by SMS is first offered notifications in a dialog over it: Not now.
     */
    protected fun start(username: String? = null, password: String = ""): Activity {
        host.launch(AppHost.launchIntent(null, null))
        follow()
        // Without a username it stops on the login screen, just past the tutorial.
        if (username == null) return steps("btn_tutorial_finish")
        val screen = steps("btn_tutorial_finish", "txt_login_username=$username", "txt_login_password=$password", "btn_login")
        // Any other screen, or a main screen without the search's prompt, is returned as it is for
        // the caller to check.
        if (screen !is MainActivity || !shows(screen, "Find vehicles near you")) return screen
        // A wait of 0 ms checks only once: if the notification dialog is not already up, that
        // answer is skipped.
        if (shows(screen, "Stay up to date", 0)) steps("text:Not now")
        // Closes the location dialog, denies the system prompt that follows, then confirms with
        // OK.
        return steps("text:Not now", "deny", "text:OK")
    }

    /** Waits (up to `millis`) until the screen (or a dialog over it) shows `text`, and tells whether it did. */
    protected fun shows(screen: Activity, text: String, millis: Long = 20000): Boolean {
        // Gathers text from the activity's decor view and from every dialog still showing, then
        // matches by substring.
        fun shown() = (AppHost.texts(screen.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppHost.texts(it.window!!.decorView) }).any { text in it }
        val end = System.currentTimeMillis() + millis
        // Runs the app in 250 ms slices until the text is found or the wall clock passes the end.
        // The check after the loop decides the result, so with millis 0 only one check is made.
        while (!shown() && System.currentTimeMillis() < end) AppHost.run(Duration.ofMillis(250))
        return shown()
    }
}
