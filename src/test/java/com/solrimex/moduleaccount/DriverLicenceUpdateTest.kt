/*
 * Walks the two-step driver licence update with the real view model, repository and remote service
 * over a fake backend. The stored licence, issued in NSW in Australia, seeds step 1; the backend
 * answers country and state lookups for Australia and New Zealand and accepts the upload. Step 1
 * posts its details as a bundle in an event, which the first test hands to step 2 before
 * submitting two photo files and checking the multipart upload. The second test switches country
 * through the popup list and checks Next hides once the kept state no longer belongs to it.
 */
package com.solrimex.moduleaccount

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layernetwork.driverlicense.DriverLicence
import com.solrimex.layernetwork.driverlicense.DriverLicenceHolder
import com.solrimex.layernetwork.driverlicense.DriverLicenceUpdateRequest
import com.solrimex.layernetwork.driverlicense.DriverLicenseInfoResponse
import com.solrimex.layernetwork.driverlicense.DriverLicenseRemoteService
import com.solrimex.layernetwork.driverlicense.SuggestedDamageCover
import com.solrimex.layerrepository.DriverLicenseRepository
import com.solrimex.layerviewmodel.driverlicense.DriverLicenseViewModel
import com.solrimex.moduleinsurance.DriverLicenseUpdateStep1Fragment
import com.solrimex.moduleinsurance.DriverLicenseUpdateStep2Fragment
import com.solrimex.moduleinsurance.R
import com.solrimex.moduleinsurance.event.OnDriverLicenseUploadStep2Event
import com.solrimex.moduleinsurance.event.OnOpenDamageCoverEvent
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Updating the driver licence: the licence details, then the two photos sent for review. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApplication::class)
class DriverLicenceUpdateTest {

    private val app = RuntimeEnvironment.getApplication()
    private val backend = AccountBackend(app).apply {
        viewModels[DriverLicenseViewModel::class.java] = {
            DriverLicenseViewModel(DriverLicenseRepository(DriverLicenseRemoteService(api())))
        }
        answers["GET /driverLicenceUpdateRequest/countries"] = """{"countries":[{"countryCode":"AU","countryName":"Australia"},{"countryCode":"NZ","countryName":"New Zealand"}]}"""
        // Country codes appear lower-case in the states paths, so the stored "AU" is requested as
        // "au" and a picked "NZ" as "nz".
        answers["GET /driverLicenceUpdateRequest/countries/au/states"] = """{"states":[{"stateCode":"NSW"},{"stateCode":"WA"}]}"""
        answers["GET /driverLicenceUpdateRequest/countries/nz/states"] = """{"states":[{"stateCode":"AKL"},{"stateCode":"WGN"}]}"""
        answers["POST /driverLicenceUpdateRequest/requests"] = "{}"
    }
    private val events = PostedEvents().apply { register() }

    @After
    fun tearDown() {
        events.unregister()
        backend.close()
    }

    /**
     * Issued in AU, state NSW, with two suggested covers: 11 Standard and 12 Reduced; step 1
     * starts from these values.
     */
    private val stored = DriverLicenseInfoResponse(DriverLicenceHolder(DriverLicence("AU", "NSW"), DriverLicenceUpdateRequest(null, listOf(
        SuggestedDamageCover("Standard cover", "Standard", 11, "", ""),
        SuggestedDamageCover("Lower excess", "Reduced", 12, "", "")))))

    /** Shows step 1 for the stored licence, once its country reads Australia. */
    private fun showStep1(): DriverLicenseUpdateStep1Fragment {
        val step1 = DriverLicenseUpdateStep1Fragment.newInstance(stored).apply { viewModelFactory = backend.factory }
        show(step1)
        // The country name comes from the countries reply, so reading "Australia" means that
        // lookup has finished.
        awaitTrue { step1.requireView().findViewById<TextView>(R.id.txvSelectedCountry).text == "Australia" }
        return step1
    }

    @Test
    fun the_licence_details_then_both_photos_go_for_review() {
        val step1 = showStep1()
        val view = step1.requireView()
        // Waiting for the Australian states request and then idling lets the state list settle
        // before fields are filled, so the kept NSW is taken as a valid state.
        awaitTrue { backend.requests.any { it.path == "/driverLicenceUpdateRequest/countries/au/states" } }
        idle()

        // The state kept from the stored licence needs only the card number.
        view.findViewById<EditText>(R.id.edtDriverLicenseCardNumber).setText("C1234567")
        view.findViewById<RadioGroup>(R.id.rgPreferredDamageCover).check(R.id.rbReduced)
        // Next shows once state, card number and cover are all set.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnNext).visibility)
        view.findViewById<View>(R.id.btnNext).performClick()

        val details = events.last<OnDriverLicenseUploadStep2Event>().bundle!!
        assertEquals("NSW", details.getString("stateOfIssue"))
        assertEquals("C1234567", details.getString("driverLicenceCardNumber"))
        // The cover id travels as a string: the Reduced button maps to suggested cover 12, not to
        // its position.
        assertEquals("12", details.getString("damageCoverId"))

        val step2 = DriverLicenseUpdateStep2Fragment.newInstance(details).apply { viewModelFactory = backend.factory }
        show(step2)
        // Photo paths are set straight to small temp files in the cache directory; their contents
        // "front" and "back" are what the upload check below searches for.
        step2.selectedFrontImage = File.createTempFile("front", ".jpg", app.cacheDir).apply { writeText("front") }.path
        step2.selectedBackImage = File.createTempFile("back", ".jpg", app.cacheDir).apply { writeText("back") }.path
        step2.requireView().findViewById<View>(R.id.btnSubmitForReview).performClick()

        // The review-submitted event marks the end of the upload, so the request list is complete
        // before it is read.
        awaitTrue { events.all.any { it is OnOpenDamageCoverEvent } }
        // single fails unless exactly one POST was made; the body is read as text to search the
        // multipart form for field names and file contents.
        val upload = backend.requests.single { it.method == "POST" }.body.readUtf8()
        assertTrue(upload.contains("name=\"driverLicenceCardNumber\"") && upload.contains("C1234567"))
        assertTrue(upload.contains("front") && upload.contains("back"))
    }

    @Test
    fun another_country_needs_one_of_its_own_states_before_next() {
        val step1 = showStep1()
        val view = step1.requireView()
        // An adapter on the state list means Australia's states have been applied.
        awaitTrue { view.findViewById<RecyclerView>(R.id.rvListOfState).adapter != null }
        view.findViewById<EditText>(R.id.edtDriverLicenseCardNumber).setText("C1234567")
        view.findViewById<RadioGroup>(R.id.rgPreferredDamageCover).check(R.id.rbReduced)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnNext).visibility)

        // New Zealand picked from the country list: NSW is none of its states.
        view.findViewById<View>(R.id.txvSelectedCountry).performClick()
        val countries = step1.popupWindow!!.contentView as RecyclerView
        // The popup list is not laid out here, so a row is created and bound by hand at position
        // 1, which is New Zealand in the countries reply order.
        val row = countries.adapter!!.createViewHolder(countries, 0).also { countries.adapter!!.bindViewHolder(it, 1) }
        // Kept so a change of adapter, compared by identity, shows when New Zealand's states
        // replace it.
        val australiasStates = view.findViewById<RecyclerView>(R.id.rvListOfState).adapter
        row.itemView.performClick()
        awaitTrue { view.findViewById<RecyclerView>(R.id.rvListOfState).adapter !== australiasStates }

        assertEquals("New Zealand", view.findViewById<TextView>(R.id.txvSelectedCountry).text.toString())
        // NSW is neither AKL nor WGN, so the state is no longer valid and Next hides.
        assertEquals(View.GONE, view.findViewById<View>(R.id.btnNext).visibility)
    }
}
