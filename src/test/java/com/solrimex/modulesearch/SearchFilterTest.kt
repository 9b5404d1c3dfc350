/*
 * Runs the search filter screen against a MockWebServer and an in-memory Room database. factory
 * wires each view model to repositories built on that database and on Retrofit services aimed at
 * the server, and the filter settings go to shared preferences. openFilterScreen stores a member
 * on plan 3, attaches the factory before setup and waits for the search button to show. Each test
 * ticks the first vehicle feature and reads the VehicleFeatureFilter the screen returns. One reads
 * it straight away, the other after the screen is stopped and restarted.
 */
package com.solrimex.modulesearch

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.solrimex.layerentity.AppDatabase
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layernetwork.feature.vehicle.VehicleFeatureAPIService
import com.solrimex.layernetwork.feature.vehicle.VehicleFeatureRemoteService
import com.solrimex.layernetwork.member.MemberAPIService
import com.solrimex.layernetwork.member.MemberRemoteService
import com.solrimex.layernetwork.type.vehicle.VehicleTypeAPIService
import com.solrimex.layernetwork.type.vehicle.VehicleTypeRemoteService
import com.solrimex.layerrepository.MemberRepository
import com.solrimex.layerrepository.VehicleFeatureRepository
import com.solrimex.layerrepository.VehicleTypeRepository
import com.solrimex.layerrepository.filter.FilterSettingsRepository
import com.solrimex.layerviewmodel.feature.vehicle.VehicleFeatureViewModel
import com.solrimex.layerviewmodel.filter.FilterSettingsViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.modulebooking.BookingTestApp
import com.solrimex.modulesearch.screen.search.filter.SearchFilterActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = BookingTestApp::class)
class SearchFilterTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Matches on the path with its query removed, so /vehicleTypes?planId=3 still gets the
            // vehicle types; any other path gets a 404.
            override fun dispatch(request: RecordedRequest) = when (request.path!!.substringBefore('?')) {
                "/vehicleTypes" -> MockResponse().setBody("""{"vehicleTypes":[{"id":1,"name":"Small","dayRate":80,"hourRate":10,"isAvailableOnThisPlan":true}]}""")
                "/vehicleFeatures" -> MockResponse().setBody("""{"vehicleFeatures":[{"id":1,"name":"Bluetooth"},{"id":5,"name":"Cruise control"}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
    }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets DAO calls made on the test thread, which is the main thread
     * under Robolectric, run without throwing.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        // The database is closed and the server shut down after each test so neither is shared
        // between test instances.
        database.close()
        server.shutdown()
    }

    private fun factory(): ViewModelProvider.Factory {
        // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection. The
        // same instance also provides the FilterSettings adapter below.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // server.url("/") is the server's base URL, so every service call reaches the dispatcher
        // above.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // Each entry is a lambda, so a view model and its repository are built only when the
        // screen asks for that class.
        val models = mapOf<Class<*>, () -> ViewModel>(
            MemberViewModel::class.java to { MemberViewModel(MemberRepository(database.memberDao(), MemberRemoteService(retrofit.create(MemberAPIService::class.java)))) },
            VehicleTypeViewModel::class.java to { VehicleTypeViewModel(VehicleTypeRepository(database.vehicleTypeDao(), VehicleTypeRemoteService(retrofit.create(VehicleTypeAPIService::class.java)))) },
            VehicleFeatureViewModel::class.java to { VehicleFeatureViewModel(VehicleFeatureRepository(database.vehicleFeatureDao(), VehicleFeatureRemoteService(retrofit.create(VehicleFeatureAPIService::class.java)))) },
            FilterSettingsViewModel::class.java to {
                // Filter settings go to a private shared-preferences file named filter, written
                // through the Moshi adapter for FilterSettings.
                FilterSettingsViewModel(FilterSettingsRepository(app.getSharedPreferences("filter", Context.MODE_PRIVATE), "filter",
                    moshi.adapter(FilterSettings::class.java)))
            },
        )
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = models.getValue(modelClass)() as T
        }
    }

    @Test
    fun theFilterScreenReturnsTheFeaturesTicked() {
        val activity = openFilterScreen().get()
        val search = activity.findViewById<Button>(R.id.btn_booking_action)

        // One tab's content shows at a time, under the tab titles: the features' tab waits to be picked.
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.tab2).visibility)
        val features = activity.findViewById<RecyclerView>(R.id.grid_vehicle_feature)
        // Plain sizes act as UNSPECIFIED measure specs. The layout pass then fixes the grid at
        // 1080 by 2000 so the first feature's holder exists.
        features.measure(1080, 2000)
        features.layout(0, 0, 1080, 2000)
        // Position 0 is the first feature the server sent, id 1, which is the id the result is
        // expected to carry.
        features.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        search.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // One ticked feature gives exactly one id in the returned filter.
        val featureFilter = result.resultIntent.getSerializableExtra("EXTRA_VEHICLE_FEATURE_FILTER_KEY") as VehicleFeatureFilter
        assertEquals(1, featureFilter.featureIds.size)
        // The vehicle-types request carries the stored member's plan, 3, as its query, so the
        // member was read before the fetch. takeRequestPaths returns every recorded path.
        assertEquals("/vehicleTypes?planId=3", server.takeRequestPaths().first { it.startsWith("/vehicleTypes") })
    }

    @Test
    fun theFeaturesTickedStayWhenTheFilterScreenComesBackToTheFront() {
        val controller = openFilterScreen()
        val activity = controller.get()
        val search = activity.findViewById<Button>(R.id.btn_booking_action)
        val features = activity.findViewById<RecyclerView>(R.id.grid_vehicle_feature)
        features.measure(1080, 2000)
        features.layout(0, 0, 1080, 2000)
        features.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The user switches to another app and back: the screen stops and starts again.
        controller.pause().stop().restart().resume()
        // The condition is never true, so this always loops for the full 2000 ms and gives any
        // reload after the restart time to run before the search.
        idle(2000) { false }
        search.performClick()

        // The cast is nullable, so a missing extra gives null, and the assertion then fails on the
        // comparison rather than on a cast error.
        val featureFilter = shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_VEHICLE_FEATURE_FILTER_KEY") as VehicleFeatureFilter?
        assertEquals(listOf(1), featureFilter?.featureIds)
    }

    /** Opens the filter screen for a member on plan 3 and waits until its search button shows. */
    private fun openFilterScreen(): ActivityController<SearchFilterActivity> {
        // The member is stored before setup, so the screen's first load sees a member on plan 3.
        runBlocking { database.memberDao().insert(Member(memberId = "m1", planId = 3)) }
        val controller = Robolectric.buildActivity(SearchFilterActivity::class.java)
        // Assigned to the activity before it is created, so the factory is in place when setup
        // runs onCreate.
        controller.get().viewModelFactory = factory()
        val search = controller.setup().get().findViewById<Button>(R.id.btn_booking_action)
        idle(5000) { search.visibility == android.view.View.VISIBLE }
        return controller
    }

    private fun idle(millis: Long, done: () -> Boolean) {
        // Loops until done returns true or the wall-clock deadline passes. Each pass idles the
        // main looper, then sleeps 10 ms so other threads, such as the web server's, can deliver.
        // It returns either way and never fails on its own.
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Takes one recorded request for each one counted, so it returns every path the server saw, in
     * arrival order.
     */
    private fun MockWebServer.takeRequestPaths() = (0 until requestCount).map { takeRequest().path!! }
}
