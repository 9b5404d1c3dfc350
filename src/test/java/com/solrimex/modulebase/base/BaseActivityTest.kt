/*
 * Checks three behaviours of BaseActivity through ScreenActivity, a bare subclass whose only
 * addition is a FrameLayout with the CONTAINER id. First, an ErrorMessage on the application's bus
 * becomes a snackbar. Second, a fragment replaced while paused is committed when the screen
 * resumes. Third, a later screen's progress dialog is a new one tied to that screen. The
 * controller is set up once per test instance, so every test starts from a resumed screen.
 */
package com.solrimex.modulebase.base

import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.modulebase.TestGogetApplication
import com.solrimex.modulebase.util.extensions.dismissProgressDialog
import com.solrimex.modulebase.util.extensions.showProgressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGogetApplication::class)
class BaseActivityTest {

    class ScreenActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // The container takes the fixed id so that replaceFragment and findFragmentById in the
            // tests refer to the same view.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    private val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()

    @Test
    fun anErrorPostedOnTheBusShowsItsMessage() {
        val app = RuntimeEnvironment.getApplication() as TestGogetApplication
        app.bus.post(ErrorMessage("Your card was declined"))
        // Runs the work queued on the main looper so the snackbar is on screen before its text is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val text = controller.get().window.decorView
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Your card was declined", text.text.toString())
    }

    @Test
    fun aFragmentReplacedWhilePausedIsCommittedOnResume() {
        val activity = controller.get()
        val fragment = Fragment()
        controller.pause()
        activity.replaceFragment(CONTAINER, fragment)
        // Nothing is attached while the screen is paused, so the lookup finds no fragment.
        assertNull(activity.supportFragmentManager.findFragmentById(CONTAINER))
        controller.resume()
        // Runs the commit queued on resume straight away, so the lookup below sees it.
        activity.supportFragmentManager.executePendingTransactions()
        assertSame(fragment, activity.supportFragmentManager.findFragmentById(CONTAINER))
    }

    @Test
    fun theNextScreensProgressDialogIsItsOwnWithOneSpinner() {
        controller.get().showProgressDialog()
        val earlier = ShadowDialog.getLatestDialog() // still reachable, as a screen's field keeps it
        dismissProgressDialog()
        // The first screen is destroyed before the next opens, so a dialog bound to it must not be
        // reused.
        controller.pause().stop().destroy()
        val next = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        next.showProgressDialog()
        val dialog = ShadowDialog.getLatestDialog()
        // Counts ProgressBar views through every nested view group. A count of 1 means the dialog
        // holds a single spinner rather than one per show.
        fun spinners(view: View): Int = if (view is ProgressBar) 1
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { spinners(group.getChildAt(it)) } } ?: 0
        assertEquals(1, spinners(dialog.window!!.decorView))
        assertNotSame(earlier, dialog)
        // The dialog's base context must be the new activity, not the destroyed one.
        assertSame(next, (dialog.context as ContextWrapper).baseContext)
    }

    companion object {
        const val CONTAINER = 4242
    }
}
