/*
 * Drives the membership-type picker against a scripted backend. The activity's factory builds a
 * MembershipTypeViewModel over a repository and a remote service bound to the backend's api(). The
 * test serves two landing pages, taps the second row and reads back the result the activity set
 * before finishing. The factory and init manager go onto the activity before setup(), so they are
 * in place when its creation callbacks run.
 */
package com.solrimex.moduleaccount

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.MembershipType
import com.solrimex.layernetwork.membership.type.MembershipTypeRemoteService
import com.solrimex.layerrepository.MembershipTypeRepository
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.membership.type.MembershipTypeViewModel
import com.solrimex.moduleregistration.R
import com.solrimex.moduleregistration.screen.membership.type.MembershipTypeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-up's first step: the membership types come from the server and the tapped one goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApplication::class)
class MembershipTypeTest {

    /**
     * Built for each test instance, since JUnit makes a fresh one per test. The common view models
     * are registered first, then the membership-type entry is added to the same viewModels map.
     */
    private val backend = AccountBackend(RuntimeEnvironment.getApplication()).apply {
        useCommonViewModels()
        viewModels[MembershipTypeViewModel::class.java] = {
            MembershipTypeViewModel(MembershipTypeRepository(MembershipTypeRemoteService(api())))
        }
    }

    /**
     * Closes the backend after every test so nothing it opened carries into the next one.
     */
    @After
    fun tearDown() = backend.close()

    @Test
    fun the_tapped_membership_type_is_handed_back() {
        backend.answers["GET /landingPages/my"] =
            """{"landingPages":[{"id":1,"name":"Personal","slug":"personal"},{"id":2,"name":"Business","slug":"business"}]}"""
        val controller = Robolectric.buildActivity(MembershipTypeActivity::class.java)
        controller.get().apply {
            viewModelFactory = backend.factory
            initManager = InitManager(backend.factory)
        }
        val activity = controller.setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.membership_list)
        // The list fills asynchronously from the served JSON, so the test waits for two rows, one
        // per landing page.
        awaitTrue { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Which membership suits you?", activity.findViewById<TextView>(R.id.txt_prompt).text.toString())
        // Without a measure and layout pass the RecyclerView creates no view holders, and the !!
        // below would throw. The list is given a width of exactly 1000 px and an unbounded height,
        // then laid out to the height it measured.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // getParcelableExtra with only a key is deprecated from API 33, so the warning is
        // suppressed.
        @Suppress("DEPRECATION")
        val type = result.resultIntent.getParcelableExtra<MembershipType>(MembershipTypeActivity.MEMBERSHIP_TYPE_REQUEST_KEY)
        assertEquals("business", type?.slug)
        assertEquals(true, activity.isFinishing)
    }
}
