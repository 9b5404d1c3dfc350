/*
 * Tests ChangePlanFragment against an AccountBackend whose factory builds the view models and
 * whose answers map, keyed by method and path, holds the JSON each request gets. pickPlan shows
 * the fragment and delivers the plan picker's result. The tests then wait on the PUT outcome: an
 * OnSelectedPlanChangeEvent when the server accepts, or a snackbar and no event when it refuses.
 * The other two tests rebuild the fragment from a saved back stack and bring the screen back after
 * an error. tearDown unregisters events and closes the backend after every test.
 */
package com.solrimex.moduleaccount

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.account.user.AvailablePlans
import com.solrimex.layernetwork.user.account.plans.AccountPlanRemoteService
import com.solrimex.layerrepository.user.account.AccountPlanRepository
import com.solrimex.layerviewmodel.user.account.AccountPlanViewModel
import com.solrimex.moduleplan.ChangePlanFragment
import com.solrimex.moduleplan.event.OnSelectedPlanChangeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The plan screen handing the plan picked on the upgrade screen to the server, and coming back to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApplication::class)
class ChangePlanTest {

    private val backend = AccountBackend(RuntimeEnvironment.getApplication()).apply {
        useCommonViewModels()
        // Registered so the backend's factory can build AccountPlanViewModel over its api().
        viewModels[AccountPlanViewModel::class.java] = { AccountPlanViewModel(AccountPlanRepository(AccountPlanRemoteService(api()))) }
        answers["GET /myAccount/profile"] = """{"accountInfo":{"accountHolder":true}}"""
    }
    /**
     * Registered while the test instance is built, before any screen can post.
     */
    private val events = PostedEvents().apply { register() }

    @After
    fun tearDown() {
        events.unregister()
        backend.close()
    }

    private fun pickPlan(id: Int): ChangePlanFragment {
        // The factory is set before show, so the fragment's view models come from the backend.
        val fragment = ChangePlanFragment.newInstance(Plan.NULL, false, null).apply { viewModelFactory = backend.factory }
        show(fragment)
        @Suppress("DEPRECATION")
        fragment.onActivityResult(11, Activity.RESULT_OK, Intent().putExtra("ACTIVITY_RESULT", AvailablePlans(id = id)))
        return fragment
    }

    @Test
    fun the_picked_plan_is_sent_and_the_account_is_told_of_it() {
        backend.answers["PUT /myAccount/plans/7"] = """{"result":true}"""
        pickPlan(7)
        // The PUT is answered asynchronously, so the test waits for the event before reading the
        // last one.
        awaitTrue { events.all.any { it is OnSelectedPlanChangeEvent } }
        assertEquals(7, events.last<OnSelectedPlanChangeEvent>().planId)
    }

    @Test
    fun a_refused_change_says_so_and_tells_no_one() {
        backend.answers["PUT /myAccount/plans/7"] = """{"result":false}"""
        val activity = pickPlan(7).requireActivity()
        // snackbar_text is the Material snackbar's message view, present only while a snackbar is
        // showing.
        awaitTrue { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The plan could not be changed.",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(0, events.all.count { it is OnSelectedPlanChangeEvent })
    }

    @Test
    fun a_plan_screen_the_system_recreates_shows_the_same_plan() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        // Restoring the back stack builds a new fragment by class name through this factory. The
        // factory must hand that fragment the backend's factory, as the test does for the first
        // instance.
        fragments.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String) =
                super.instantiate(loader, name).apply { (this as ChangePlanFragment).viewModelFactory = backend.factory }
        }
        fragments.beginTransaction().setReorderingAllowed(true).addToBackStack("plan")
            .add(android.R.id.content, ChangePlanFragment.newInstance(Plan(name = "Regular"), false, null).apply { viewModelFactory = backend.factory }, null).commit()
        idle()
        // Saving the named stack removes the fragment and keeps its state, and restoring it must
        // show Regular again from that state.
        fragments.saveBackStack("plan")
        idle()
        fragments.restoreBackStack("plan")
        awaitTrue { activity.findViewById<TextView>(com.solrimex.moduleplan.R.id.plan_name)?.text.toString() == "Regular" }
    }

    @Test
    fun an_error_shown_once_is_not_shown_again_when_the_screen_comes_back() {
        // A lone brace is not valid JSON, so the profile load fails and an error snackbar appears.
        backend.answers["GET /myAccount/profile"] = "{"
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChangePlanFragment.newInstance(Plan.NULL, false, null).apply { viewModelFactory = backend.factory }).commitNow()
        fun snackbar() = screen.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        awaitTrue { snackbar() != null }
        // The profile answer is fixed before the screen returns, so any new request would succeed
        // and bring no new error.
        backend.answers["GET /myAccount/profile"] = """{"accountInfo":{"accountHolder":true}}"""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The screen goes to the background and back, and the error shown before must not
        // reappear.
        screen.pause().stop().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(snackbar())
    }
}
