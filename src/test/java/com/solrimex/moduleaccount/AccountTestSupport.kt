/*
 * Gives the account screen tests a host application, an event recorder and a backend.
 * AccountTestApplication hands the screens the shared event bus and throws on services they must
 * not reach. PostedEvents records every posted event once it is registered. AccountBackend owns a
 * mock server that answers from the answers map, an in-memory database and preferences, and its
 * factory builds the view models the test put in viewModels. A test registers answers and view
 * models, calls show, waits with awaitTrue or idle, and at the end must call close and unregister.
 */
package com.solrimex.moduleaccount

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.segment.analytics.Analytics
import com.solrimex.layerentity.AppDatabase
import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.layereventbus.EventBusProvider
import com.solrimex.modulebase.DeepLinkId
import com.solrimex.modulebase.IGogetApplication
import com.solrimex.modulebase.common.CommonData
import com.solrimex.utilanalytics.FirebaseIAnalyticsHandler
import com.solrimex.utilanalytics.IAnalyticsHandler
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import com.securepreferences.SecurePreferences
import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.acl.ACLRemoteService
import com.solrimex.layernetwork.customadapter.CustomDateAdapter
import com.solrimex.layernetwork.session.SessionRemoteService
import com.solrimex.layerrepository.SessionRepository
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layernetwork.member.MemberRemoteService
import com.solrimex.layernetwork.user.account.profile.ProfileRemoteService
import com.solrimex.layerrepository.ACLRepository
import com.solrimex.layerrepository.MemberRepository
import com.solrimex.layerrepository.user.account.ProfileRepository
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Test host for the account screens: like GoGetApplication it hands every screen the default bus.
 * The services these screens never reach are left unset.
 */
class AccountTestApplication : Application(), IGogetApplication {
    override fun getEventBus(): EventBus = EventBusProvider.getEventBus()
    /**
     * The throwing getters and methods make any screen that reaches places, remote config or GPS
     * fail loudly instead of running without them.
     */
    override val placesClient: PlacesClient get() = throw UnsupportedOperationException()
    override val analyticsHandler: IAnalyticsHandler = FirebaseIAnalyticsHandler(object : ViewModelProvider.Factory {})
    override fun openLink(oAuth2Session: OAuth2Session, deepLinkId: DeepLinkId, activity: AppCompatActivity) {}
    override fun getCommonData() = CommonData("http://127.0.0.1/", "http://127.0.0.1/")
    override fun getRemoteConfig(): FirebaseRemoteConfig = throw UnsupportedOperationException()
    override fun getGPSServiceManager(): IGPSServiceManager = throw UnsupportedOperationException()
    override fun getSegment(): Analytics? = null
}

/** Everything posted on the default bus while a test runs. */
class PostedEvents {
    val all = mutableListOf<Any>()

    /**
     * EventBus uses event inheritance by default, so a subscriber taking Any receives every posted
     * event, on the posting thread.
     */
    @Subscribe
    fun on(event: Any) {
        all += event
    }

    /**
     * Throws NoSuchElementException if no event of type T was posted.
     */
    inline fun <reified T> last(): T = all.filterIsInstance<T>().last()

    /**
     * EventBus throws if the same object registers twice, so register and unregister must be
     * paired in each test.
     */
    fun register() = EventBusProvider.getEventBus().register(this)
    fun unregister() = EventBusProvider.getEventBus().unregister(this)
}

/**
 * What the account screens stand on: a mock server answering by path (404 otherwise), an in-memory
 * database and the app's preferences. `viewModels` maps each view-model class a screen asks for to
 * how it is built from them.
 */
class AccountBackend(val app: Application) {
    val server = MockWebServer()
    val answers = mutableMapOf<String, String>()
    val requests = mutableListOf<RecordedRequest>()
    val database: AppDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    val moshi: Moshi = Moshi.Builder().add(CustomDateAdapter().dateAdapter).add(KotlinJsonAdapterFactory()).build()
    val viewModels = mutableMapOf<Class<*>, () -> ViewModel>()

    init {
        // Each request is recorded and then answered by its method and its path without the query.
        // For example, GET /members?page=2 looks up "GET /members", and a missing key gives a 404
        // with an empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path!!.substringBefore('?')
                return answers[request.method + " " + path]?.let { MockResponse().setBody(it) }
                    ?: MockResponse().setResponseCode(404).setBody("{}")
            }
        }
    }

    /**
     * Lazy, so the server URL is first asked for when a test first builds an API.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }

    /**
     * Reified, so api<SessionAPIService>() creates that service without being passed the class.
     */
    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Lazy, so the secure store is created only when a view model or test uses it.
     */
    val securePreferences by lazy { SecurePreferences(app, "test-password", "account-secure") }

    private val stringList = Types.newParameterizedType(List::class.java, String::class.java)

    /** View models several account screens ask for. */
    fun useCommonViewModels() {
        viewModels[ACLViewModel::class.java] = {
            ACLViewModel(ACLRepository(ACLRemoteService(api()), securePreferences, moshi.adapter(stringList)))
        }
        viewModels[ProfileViewModel::class.java] = {
            ProfileViewModel(ProfileRepository(database.profileDao(), ProfileRemoteService(api())))
        }
        viewModels[MemberViewModel::class.java] = {
            MemberViewModel(MemberRepository(database.memberDao(), MemberRemoteService(api())))
        }
        viewModels[SessionViewModel::class.java] = {
            SessionViewModel(SessionRepository(SessionRemoteService(api()), prefs("default"), "session", securePreferences,
                moshi.adapter(Session::class.java), moshi.adapter(stringList)))
        }
    }

    /**
     * A class missing from viewModels fails the test with a message that names it.
     */
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (viewModels[modelClass] ?: error("no view model $modelClass in this test"))() as T
    }

    /**
     * Closes the database before shutting the server down; call it once per test.
     */
    fun close() {
        database.close()
        server.shutdown()
    }
}

/**
 * Runs every task queued on the main looper, including posted LiveData values and fragment work.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Polls for up to five seconds, idling between checks, then asserts the condition once more so
 * that a timeout fails the test.
 */
fun awaitTrue(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(10)
    }
    assertTrue(condition())
}

/** Shows the fragment full screen in a plain activity, as the account hub's container does. */
fun show(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // commitNow attaches the fragment synchronously, and the idle after it runs whatever the
    // fragment posted as it started.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return activity
}
