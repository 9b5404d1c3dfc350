/*
 * Shows each cleanliness rating step fragment in its own Robolectric activity, clicks through it
 * and reads the last event recorded on the test application's bus. Steps that load data get a
 * hand-built view model factory. Its repositories sit on an in-memory Room database and on a
 * MockWebServer reached through Retrofit with Moshi. The interior test seeds the database and the
 * detail test queues a server reply. Those loads finish away from the test's own calls, so
 * awaitTrue polls while idling the main looper. tearDown closes the database and the server after
 * every test.
 */
package goget.com.utilrating

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.solrimex.layerentity.AppDatabase
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layernetwork.cleanliness.CleanlinessAPIService
import com.solrimex.layernetwork.cleanliness.CleanlinessRemoteService
import com.solrimex.layernetwork.feature.vehicle.VehicleFeatureAPIService
import com.solrimex.layernetwork.feature.vehicle.VehicleFeatureRemoteService
import com.solrimex.layernetwork.pod.PodAPIService
import com.solrimex.layernetwork.pod.PodRemoteService
import com.solrimex.layernetwork.type.booking.BookingTypeAPIService
import com.solrimex.layernetwork.type.booking.BookingTypeRemoteService
import com.solrimex.layernetwork.type.vehicle.VehicleTypeAPIService
import com.solrimex.layernetwork.type.vehicle.VehicleTypeRemoteService
import com.solrimex.layernetwork.vehicle.VehicleAPIService
import com.solrimex.layernetwork.vehicle.VehicleRemoteService
import com.solrimex.layerrepository.BookingTypeRepository
import com.solrimex.layerrepository.CleanlinessRepository
import com.solrimex.layerrepository.DateSharedPreferenceRepository
import com.solrimex.layerrepository.PodRepository
import com.solrimex.layerrepository.VehicleFeatureRepository
import com.solrimex.layerrepository.VehicleRepository
import com.solrimex.layerrepository.VehicleTypeRepository
import com.solrimex.layerviewmodel.cleanliness.CleanlinessViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.TestGogetApplication
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.utilrating.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.picasso.Picasso
import goget.com.utilrating.cleanlinessrating.details.CleanlinessDetailFragment
import goget.com.utilrating.cleanlinessrating.details.events.OnReplaceDetailFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.details.events.OnSubmitRatingEventHandler
import goget.com.utilrating.cleanlinessrating.interior.CleanlinessInteriorFragment
import goget.com.utilrating.cleanlinessrating.interior.events.OnReplaceInteriorFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.location.CleanlinessLocationFragment
import goget.com.utilrating.cleanlinessrating.location.events.OnReplaceLocationFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.rating.CleanlinessRatingFragment
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The four cleanliness steps, each shown as the dialog CurrentBookingFragment opens, and what each
 * posts to the bus for the next step or the submit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestGogetApplication::class)
class CleanlinessRatingFlowTest {

    /**
     * The application is cast to the test application because the tests read app.bus.posted, the
     * events the steps have posted, in order.
     */
    private val app = RuntimeEnvironment.getApplication() as TestGogetApplication
    private val server = MockWebServer()
    /**
     * Room otherwise refuses queries on the main thread, which is the thread Robolectric tests run
     * on.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    /**
     * A new activity for each call means a step shown twice in one test starts with a fresh
     * fragment manager. commitNow creates the fragment's view before returning, and idle() then
     * runs whatever the fragment posted while starting.
     */
    private fun show(fragment: BaseFragment): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "step").commitNow()
        idle()
        return fragment.requireView()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The loop polls for up to 5 seconds, idling the main looper and sleeping 10 ms between tries,
     * so results handed to the main thread get dispatched. The final assertTrue fails the test if
     * the condition still does not hold at the deadline.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * The view models the steps ask for, over the in-memory database and the mock server.
     */
    private fun viewModelFactory(): ViewModelProvider.Factory {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection. The base URL is
        // the mock server's root, so every API call these repositories make goes to that server.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val prefs = app.getSharedPreferences("dates", Context.MODE_PRIVATE)
        // All the nested repositories share the one in-memory database and the one Retrofit
        // instance.
        val vehicles = VehicleRepository(
            database.vehicleDao(), VehicleRemoteService(retrofit.create(VehicleAPIService::class.java)),
            VehicleTypeRepository(database.vehicleTypeDao(), VehicleTypeRemoteService(retrofit.create(VehicleTypeAPIService::class.java))),
            VehicleFeatureRepository(database.vehicleFeatureDao(), VehicleFeatureRemoteService(retrofit.create(VehicleFeatureAPIService::class.java))),
            BookingTypeRepository(database.bookingTypeDao(), BookingTypeRemoteService(retrofit.create(BookingTypeAPIService::class.java))),
            PodRepository(database.podDao(), database.vehicleDao(), PodRemoteService(retrofit.create(PodAPIService::class.java)),
                DateSharedPreferenceRepository(prefs, "POD_"))
        )
        val cleanliness = CleanlinessRepository(CleanlinessRemoteService(retrofit.create(CleanlinessAPIService::class.java)))
        // VehicleViewModel is returned for its own class, and every other requested class gets a
        // CleanlinessViewModel. The unchecked cast therefore holds only when one of these two
        // classes is asked for.
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                VehicleViewModel::class.java -> VehicleViewModel(vehicles)
                else -> CleanlinessViewModel(cleanliness)
            } as T
        }
    }

    @Test
    fun ratingStepSendsLowRatingsToTheLocationStepAndSubmitsATopRating() {
        val view = show(CleanlinessRatingFragment.newInstance(null))

        // The yellow icon is expected to post a location-step event carrying rating 2. The green
        // icon then posts a submit with rating 3 and no issues, skipping the later steps.
        view.findViewById<View>(R.id.yellowIcon).performClick()
        view.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(2, (app.bus.posted.last() as OnReplaceLocationFragmentEventHandler).ratingNumber)

        view.findViewById<View>(R.id.greenIcon).performClick()
        view.findViewById<View>(R.id.btnNext).performClick()
        val submit = app.bus.posted.last() as OnSubmitRatingEventHandler
        assertEquals(3, submit.ratingNumber)
        assertEquals(emptyList<String>(), submit.issues)
    }

    @Test
    fun locationStepGoesInsideToTheInteriorAndOutsideOnlyToTheDetails() {
        var view = show(CleanlinessLocationFragment.newInstance())
        // Both areas are tapped. The interior event is expected to record that outside was also
        // chosen and that it came from the location step.
        view.findViewById<View>(R.id.locationInside).performClick()
        view.findViewById<View>(R.id.locationOutside).performClick()
        view.findViewById<View>(R.id.nextButton).performClick()
        val interior = app.bus.posted.last() as OnReplaceInteriorFragmentEventHandler
        assertEquals(true, interior.isLocationOutsideActivated)
        assertEquals(OnReplaceInteriorFragmentEventHandler.FROM_LOCATION, interior.isFrom)

        // With only outside chosen, the step goes straight to the details, with no dirty location
        // keys.
        view = show(CleanlinessLocationFragment.newInstance())
        view.findViewById<View>(R.id.locationOutside).performClick()
        view.findViewById<View>(R.id.nextButton).performClick()
        assertEquals(emptyList<String>(), (app.bus.posted.last() as OnReplaceDetailFragmentEventHandler).dirtyLocationKeys)
    }

    @Test
    fun interiorStepShowsTheVanAndHandsOnTheKeysOfTheTappedAreas() {
        // insert is a suspend call, so runBlocking waits for the row to be written before the
        // fragment loads vehicle 7.
        runBlocking { database.vehicleDao().insert(Vehicle(id = 7, name = "Vera the Van")) }
        // setSingletonInstance throws IllegalStateException once a singleton already exists, and
        // that is the only case caught here.
        try {
            Picasso.setSingletonInstance(Picasso.Builder(app).build())
        } catch (e: IllegalStateException) {
            // Set by an earlier test in this sandbox.
        }
        // The factory is set before the fragment is shown, so the view models it requests come
        // from the test's repositories.
        val fragment = CleanlinessInteriorFragment.newInstance(7).apply { viewModelFactory = viewModelFactory() }
        val view = show(fragment)
        // The layout switches only after the vehicle has loaded, so the test waits for the van
        // layout before checking that the car layout is GONE.
        awaitTrue { view.findViewById<View>(R.id.vanLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.carLayout).visibility)

        view.findViewById<View>(R.id.vanCargoArea).performClick()
        view.findViewById<View>(R.id.vanFrontWindscreen).performClick()
        view.findViewById<View>(R.id.nextButton).performClick()
        // The keys are expected in the order the areas were tapped.
        assertEquals(listOf("cargo_area", "front_windscreen"),
            (app.bus.posted.last() as OnReplaceDetailFragmentEventHandler).dirtyLocationKeys)
    }

    @Test
    fun detailStepSubmitsTheChosenIssueAndDescription() {
        // The detail step fetches its issues from the mock server. This reply gives two of them,
        // which is the item count the test waits for.
        server.enqueue(MockResponse().setBody("""{"issues":[{"key":"pet_hair","name":"Pet hair"},{"key":"spill","name":"Spill"}]}"""))
        val fragment = CleanlinessDetailFragment.newInstance(true).apply { viewModelFactory = viewModelFactory() }
        val view = show(fragment)
        val issues = view.findViewById<RecyclerView>(R.id.rvSelectedIssue)
        awaitTrue { (issues.adapter?.itemCount ?: 0) == 2 }
        // The width is exact and the height unspecified, so the RecyclerView measures to fit both
        // rows and creates a holder for position 1.
        issues.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        issues.layout(0, 0, 1000, issues.measuredHeight)

        // Position 1 holds the issue with key "spill", the second entry in the reply.
        issues.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnSelectedArea).performClick()
        view.findViewById<EditText>(R.id.edtIssueDetail).setText("Milk on the back seat")
        view.findViewById<View>(R.id.submitButton).performClick()

        val submit = app.bus.posted.last() as OnSubmitRatingEventHandler
        assertEquals(listOf("spill"), submit.issues)
        assertEquals("Milk on the back seat", submit.description)
        // No image was added, so the submit carries an empty image list.
        assertEquals(emptyList<String>(), submit.images)
    }
}
