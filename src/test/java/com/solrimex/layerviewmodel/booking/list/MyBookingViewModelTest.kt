/*
 * Checks how MyBookingViewModel pages the booking list against a MockWebServer and an in-memory
 * database. Each refresh or load-more asks for one page, pages stop once the server's totalCount
 * is reached, and a failed page is asked for again. An observer records each emitted page as its
 * list of ids, and awaitPages polls the main looper until the expected number of pages arrives.
 */
package com.solrimex.layerviewmodel.booking.list

import android.os.Looper
import androidx.room.Room
import com.solrimex.layerentity.AppDatabase
import com.solrimex.layerentity.data.BookingListFilterData
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingAPIService
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingRemoteService
import com.solrimex.layerrepository.MyBookingListRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class MyBookingViewModelTest {

    private val server = MockWebServer()
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        server.start()
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    /**
     * Builds a page reply from ids and a total; for example, page(listOf(1, 2), 3) gives bookings
     * [{"id":1}, {"id":2}] with totalCount 3.
     */
    private fun page(ids: List<Int>, totalCount: Int) =
        MockResponse().setBody("""{"bookings":[${ids.joinToString { "{\"id\":$it}" }}],"totalCount":$totalCount}""")

    private fun viewModel(): MyBookingViewModel {
        // Each call builds a fresh view model and repository over the shared server and database.
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(VehicleBookingAPIService::class.java)
        return MyBookingViewModel(MyBookingListRepository(database.upcomingBookingDao(), VehicleBookingRemoteService(api)))
    }

    /**
     * Idles the main looper for up to five seconds so that posted LiveData values reach the
     * observer. The count must match exactly, so an extra page fails the test as well as a missing
     * one.
     */
    private fun awaitPages(pages: List<Any>, count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (pages.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(count, pages.size)
    }

    @Test
    fun pastBookingsLoadPageByPageUntilTheTotalThenReplayFromCache() {
        // Three bookings come in two pages: 1 and 2, then 3.
        server.enqueue(page(listOf(1, 2), 3))
        server.enqueue(page(listOf(3), 3))
        val viewModel = viewModel()
        val pages = mutableListOf<List<Int>>()
        // observeForever needs no lifecycle owner, so every emitted list is recorded.
        viewModel.apiStateBookingList.observeForever { bookings -> pages.add(bookings.map { it.id }) }
        val filter = BookingListFilterData()

        viewModel.onRefreshBookingList("past", filter)
        awaitPages(pages, 1)
        viewModel.onLoadMoreBookingList("past", filter)
        awaitPages(pages, 2)
        // All 3 of 3 bookings are loaded, so a further load-more asks for nothing.
        viewModel.onLoadMoreBookingList("past", filter)
        // Idling runs anything the third call might have posted before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf(1, 2), listOf(3)), pages)
        assertEquals(2, server.requestCount)
        val first = server.takeRequest().requestUrl!!
        val second = server.takeRequest().requestUrl!!
        assertEquals("past", first.queryParameter("searchType"))
        assertEquals("tripCost", first.queryParameter("include"))
        // The page number goes up by one for each request, starting at 1.
        assertEquals(listOf("1", "2"), listOf(first.queryParameter("pageNumber"), second.queryParameter("pageNumber")))

        // Coming back to the list replays everything loaded so far after clearing the adapter.
        viewModel.checkAndReloadBookingData("past", filter)
        assertEquals(true, viewModel.clearAdapter.value)
        // The last emission holds every booking loaded so far, 1 to 3, in order.
        assertEquals(listOf(1, 2, 3), pages.last())
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        // Four bookings in total; the second request fails with 503 and the third one gets page 2.
        server.enqueue(page(listOf(1, 2), 4))
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(page(listOf(3, 4), 4))
        val viewModel = viewModel()
        val pages = mutableListOf<List<Int>>()
        viewModel.apiStateBookingList.observeForever { bookings -> pages.add(bookings.map { it.id }) }
        val errors = mutableListOf<Any>()
        viewModel.errorMessage.observeForever { errors.add(it) }
        val filter = BookingListFilterData()

        viewModel.onRefreshBookingList("past", filter)
        awaitPages(pages, 1)
        viewModel.onLoadMoreBookingList("past", filter)
        // awaitPages takes any list, so here it waits for the error to be posted.
        awaitPages(errors, 1)
        viewModel.onLoadMoreBookingList("past", filter)
        awaitPages(pages, 2)

        assertEquals(listOf(listOf(1, 2), listOf(3, 4)), pages)
        val pageNumbers = (1..3).map { server.takeRequest().requestUrl!!.queryParameter("pageNumber") }
        // The failed page 2 is requested again rather than skipped to page 3.
        assertEquals(listOf("1", "2", "2"), pageNumbers)
    }
}
