/*
 * Checks that PodRepository fetches pods and vehicles from the server and stores them in an
 * in-memory Room database. It also checks that the response's Last-Modified is recorded as the
 * last successful update in a date preference repository. The repository is built from the DAOs, a
 * Retrofit pod service on the mock server, and that date store.
 */
package com.solrimex.layerrepository

import android.content.Context
import androidx.room.Room
import com.solrimex.layerentity.AppDatabase
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layernetwork.customadapter.CustomDateAdapter
import com.solrimex.layernetwork.pod.PodAPIService
import com.solrimex.layernetwork.pod.PodRemoteService
import com.solrimex.utildatetime.RFC1123DateTimeFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class PodRepositoryTest {

    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: AppDatabase
    private lateinit var dates: DateSharedPreferenceRepository
    private lateinit var repository: PodRepository

    @Before
    fun setUp() {
        server.start()
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val moshi = Moshi.Builder().add(CustomDateAdapter().dateAdapter).add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(PodAPIService::class.java)
        dates = DateSharedPreferenceRepository(context.getSharedPreferences("dates", Context.MODE_PRIVATE), "POD_")
        repository = PodRepository(database.podDao(), database.vehicleDao(), PodRemoteService(api), dates)
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    @Test
    fun podsAndVehiclesFromTheServerAreStoredKeepingLocalPhotosAndTheLastModifiedDate() = runBlocking {
        // A vehicle is already stored with a local image, to check that a server update keeps that
        // image.
        database.vehicleDao().insert(Vehicle(id = 5, name = "Old name", podId = 1, image = "local.png"))
        // Pod 2 is marked deleted and vehicle 5 arrives with a null image; both cases are checked
        // below.
        server.enqueue(MockResponse().setHeader("Last-Modified", "Tue, 01 Dec 2026 10:00:00 GMT").setBody(
            """{"pods":[{"id":1,"name":"Central","lat":-33.87,"lon":151.2,"deleted":false},
                       {"id":2,"name":"Closed","deleted":true}],
                "vehicles":[{"id":5,"name":"Corolla","podId":1,"image":null,"deleted":false}]}"""))

        val result = repository.getAll(null, 0, 50)

        // No date has been stored yet, so the first fetch sends no If-Modified-Since.
        assertNull(server.takeRequest().getHeader("If-Modified-Since"))
        // The deleted pod is left out of the result.
        assertEquals(listOf("Central"), result?.pods?.map { it.name })
        val vehicle = database.vehicleDao().vehicleById(5)
        assertEquals("Corolla", vehicle?.name)
        // The null image from the server does not overwrite the stored local.png, while the name
        // is updated.
        assertEquals("local.png", vehicle?.image)
        // The header is parsed with the same RFC 1123 formatter, so the stored date must equal
        // that instant.
        assertEquals(RFC1123DateTimeFormatter.instance.parse("Tue, 01 Dec 2026 10:00:00 GMT"), dates.lastSuccessUpdate)
    }
}
