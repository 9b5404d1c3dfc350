/*
 * Tests DamageCoverPlanFragment and LockDamageCoverDialog against an AccountBackend whose factory
 * builds the insurance, damage-management and licence view models over its API and database. The
 * first test waits for the current option to be checked before picking the other. The second wraps
 * the server's dispatcher so the profile answer is held behind a latch until the insurances have
 * arrived. The third checks that the dialog is found again after the activity is recreated.
 * tearDown unregisters events and closes the backend after every test.
 */
package com.solrimex.moduleaccount

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layernetwork.damagecover.DamageManagementRemoteService
import com.solrimex.layernetwork.driverlicense.DriverLicenseRemoteService
import com.solrimex.layernetwork.insurance.InsuranceRemoteService
import com.solrimex.layerrepository.DamageManagementRepository
import com.solrimex.layerrepository.DriverLicenseRepository
import com.solrimex.layerrepository.InsuranceRepository
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.layerviewmodel.driverlicense.DriverLicenseViewModel
import com.solrimex.layerviewmodel.insurance.InsuranceViewModel
import com.solrimex.moduleinsurance.DamageCoverPlanFragment
import com.solrimex.moduleinsurance.LockDamageCoverDialog
import com.solrimex.moduleinsurance.OnChangeListener
import com.solrimex.moduleinsurance.R
import com.solrimex.moduleinsurance.event.OnSelectedInsuranceChangeEvent
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The damage-cover screen: choosing the cover for a booking (as the cost breakdown embeds it), the account holder's drivers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApplication::class)
class DamageCoverTest {

    private val backend = AccountBackend(RuntimeEnvironment.getApplication()).apply {
        useCommonViewModels()
        viewModels[InsuranceViewModel::class.java] = { InsuranceViewModel(InsuranceRepository(database.insuranceDao(), InsuranceRemoteService(api()))) }
        viewModels[DamageManagementViewModel::class.java] = { DamageManagementViewModel(DamageManagementRepository(DamageManagementRemoteService(api()))) }
        viewModels[DriverLicenseViewModel::class.java] = { DriverLicenseViewModel(DriverLicenseRepository(DriverLicenseRemoteService(api()))) }
        // Option 21 is the current plan and 22 the reduced one. The dollar signs stay literal
        // because a dollar followed by a digit does not start a Kotlin string template.
        answers["GET /damage-cover-management/m1"] = """{"DamageCoverOptions":[
            {"id":21,"description":"Up to $2000 excess","excessType":"Standard","currentPlan":true},
            {"id":22,"description":"Up to $500 excess","excessType":"Reduced","currentPlan":false}]}"""
    }
    private val events = PostedEvents().apply { register() }

    @After
    fun tearDown() {
        events.unregister()
        backend.close()
    }

    @Test
    fun the_current_cover_is_ticked_and_picking_another_announces_it() {
        // Cover id 21 and the answer's currentPlan flag both point to the standard option, so
        // radio_standard should end up checked.
        val fragment = DamageCoverPlanFragment.newInstance("m1", 21, false, null, true, true).apply { viewModelFactory = backend.factory }
        show(fragment)
        val view = fragment.requireView()
        awaitTrue { view.findViewById<RadioButton>(R.id.radio_standard).isChecked }

        // RadioGroup.check calls its change listener at once, so the event for option 22 can be
        // read without waiting.
        view.findViewById<RadioGroup>(R.id.layout_non_learner).check(R.id.radio_reduced)
        assertEquals(22, events.last<OnSelectedInsuranceChangeEvent>().selectedInsurance.id)
    }

    @Test
    fun the_account_holder_sees_the_drivers_when_the_insurances_answer_before_the_profile() {
        backend.answers["GET /insurances"] = """{"insurances":[{"id":21,"description":"Up to $2000 excess","excessType":"Standard"}]}"""
        // The profile lists one driver, the account holder, on cover 21.
        backend.answers["GET /myAccount/profile"] =
            """{"id":1,"manageDrivers":{"drivers":[{"driverName":"Ann Lee","damageCoverId":21,"isAccountHolder":true}]}}"""
        val profileHeld = CountDownLatch(1)
        // The existing dispatcher is kept and wrapped, so every request is still answered as
        // before. Only the profile request first waits on the latch, for at most five seconds.
        val answer = backend.server.dispatcher
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/myAccount/profile") profileHeld.await(5, TimeUnit.SECONDS)
                return answer.dispatch(request)
            }
        }
        val fragment = DamageCoverPlanFragment.newInstance("m1", 21, false, null).apply { viewModelFactory = backend.factory }
        show(fragment)
        val view = fragment.requireView()
        // The standard text filling in shows the insurances were applied while the profile is
        // still held.
        awaitTrue { view.findViewById<TextView>(R.id.tvStandard).text.contains("Up to") }

        // Releasing the latch lets the profile through, and the owner list must then have one row
        // for its single driver.
        profileHeld.countDown()
        awaitTrue { view.findViewById<RecyclerView>(R.id.rvAccountOwnerList).adapter?.itemCount == 1 }
    }

    @Test
    fun the_lock_dialog_comes_back_after_a_rotation() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        LockDamageCoverDialog(object : OnChangeListener {
            override fun onChangeEvent() {}
            override fun onCloseEvent() {}
        }).show(screen.get().supportFragmentManager, "lock")
        // idle lets the show transaction commit, so the dialog is in the fragment manager when the
        // activity is recreated.
        idle()
        screen.recreate()
        // The recreated activity's fragment manager must hold a LockDamageCoverDialog under the
        // same tag.
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("lock") is LockDamageCoverDialog)
    }
}
