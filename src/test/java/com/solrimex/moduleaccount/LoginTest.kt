/*
 * Runs the real login activity against a fake backend, from typing a member number and password to
 * landing on the search. The test object registers every view model the login flow asks for, each
 * built from the real repository and remote service over the backend's API, database or
 * preferences. loginScreen stores an ACL that allows logging in, then gives the activity the
 * factory and an InitManager before it is created. Tests then check the token and session calls
 * and their order, what is remembered for auto-login, and that bad input or a missing token stops
 * the flow.
 */
package com.solrimex.moduleaccount

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layerentity.data.Session
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layereventbus.handler.event.activity.start.search.StartMainActivityFragmentSearchEvent
import com.solrimex.layernetwork.location.LocationRemoteService
import com.solrimex.layernetwork.oauth2.OAuth2SessionRemoteService
import com.solrimex.layernetwork.pod.PodRemoteService
import com.solrimex.layernetwork.token.access.AccessTokenRemoteService
import com.solrimex.layerrepository.AccessTokenRepository
import com.solrimex.layerrepository.AutoLoginRepository
import com.solrimex.layerrepository.DateSharedPreferenceRepository
import com.solrimex.layerrepository.LocationRepository
import com.solrimex.layerrepository.OAuth2SessionRepository
import com.solrimex.layerrepository.PodRepository
import com.solrimex.layerrepository.RemoteConfigRepository
import com.solrimex.layerrepository.SettingRepository
import com.solrimex.layerviewmodel.date.DateSharedPreferenceViewModel
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.location.LocationViewModel
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.login.event.LoginEvent
import com.solrimex.layerviewmodel.oauth2.OAuth2SessionViewModel
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.moduleaccount.screen.login.LoginActivity
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Logging in with a member number and password, as the login screen does it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApplication::class)
class LoginTest {

    private val app = RuntimeEnvironment.getApplication()
    private val backend = AccountBackend(app)
    private val events = PostedEvents().apply { register() }
    /**
     * One date repository is shared by the pod repository and the date view model, so both read
     * and write the same "POD_" keys.
     */
    private val dates = DateSharedPreferenceRepository(backend.prefs("dates"), "POD_")
    /**
     * Builds a new repository on each call over the backend's secure preferences, so the check
     * after login reads what was written rather than a list held in memory.
     */
    private fun logins() = AutoLoginRepository(backend.securePreferences, "autologin",
        backend.moshi.adapter(Types.newParameterizedType(MutableList::class.java, LoginInfo::class.java)))

    init {
        backend.useCommonViewModels()
        // Every entry is added before any screen is built, so the factory can serve the whole
        // login flow from the first create.
        backend.viewModels.putAll(mapOf(
            AccessTokenViewModel::class.java to { AccessTokenViewModel(AccessTokenRepository(AccessTokenRemoteService(backend.api()), backend.prefs("token"))) },
            AutoLoginViewModel::class.java to { AutoLoginViewModel(SettingRepository(backend.prefs("settings"), "SettingRepository",
                backend.moshi.adapter(Types.newParameterizedType(Map::class.java, SettingEnum::class.java, Setting::class.java))), logins()) },
            OAuth2SessionViewModel::class.java to { OAuth2SessionViewModel(OAuth2SessionRepository(OAuth2SessionRemoteService(backend.api()))) },
            RemoteConfigViewModel::class.java to { RemoteConfigViewModel(RemoteConfigRepository(backend.prefs("remote"))) },
            LocationViewModel::class.java to { LocationViewModel(LocationRepository(backend.database.locationDao(), LocationRemoteService(backend.api()))) },
            PodViewModel::class.java to { PodViewModel(PodRepository(backend.database.podDao(), backend.database.vehicleDao(), PodRemoteService(backend.api()), dates)) },
            DateSharedPreferenceViewModel::class.java to { DateSharedPreferenceViewModel(dates) }))
        try {
            Picasso.setSingletonInstance(Picasso.Builder(app).build())
        } catch (e: IllegalStateException) {
            // Set by an earlier test in this sandbox.
        }
    }

    @After
    fun tearDown() {
        events.unregister()
        backend.close()
    }

    private fun loginScreen(): LoginActivity {
        // The login fields show only when the stored ACL allows logging in.
        backend.factory.create(SessionViewModel::class.java).setACLLocalList(listOf(ACL.ACL_LOGIN.value))
        // The activity is built but not yet created, so the factory and init manager can be set on
        // the instance before setup runs onCreate and the later lifecycle steps.
        val controller = Robolectric.buildActivity(LoginActivity::class.java)
        controller.get().apply {
            viewModelFactory = backend.factory
            initManager = InitManager(backend.factory)
        }
        return controller.setup().get()
    }

    @Test
    fun a_member_logs_in_and_lands_on_the_search() {
        // The token reply comes first and the session reply second; the session's acl lists
        // "login".
        backend.answers["POST /accessTokens"] = """{"accessTokens":[{"accessTokenHash":"token-1","expires":"2099-01-01T00:00:00+0000"}]}"""
        backend.answers["POST /sessions"] = """{"sessions":[{"id":3,"publicId":"pub-3","username":"ann","sessionHash":"hash-3","acl":["login"]}]}"""
        val login = loginScreen()
        login.findViewById<EditText>(R.id.txt_login_username).setText("ann")
        login.findViewById<EditText>(R.id.txt_login_password).setText("secret")
        login.findViewById<View>(R.id.btn_login).performClick()

        awaitTrue { events.all.any { it is StartMainActivityFragmentSearchEvent } }
        assertEquals("ann", events.last<LoginEvent>().session.username)
        // The session request must carry the hash from the token reply in X-Access-Token, so the
        // token call has to finish before the session call is made.
        assertEquals("token-1", backend.requests.single { it.path == "/sessions" }.getHeader("X-Access-Token"))
        // Both the member number and the password from the form are expected back from the
        // auto-login store.
        val remembered = logins().getLoginInfo()
        assertEquals("ann", remembered?.username)
        assertEquals("secret", remembered?.password)
        // The session hash from the reply is expected on the session view model.
        assertEquals("hash-3", backend.factory.create(SessionViewModel::class.java).sessionHash)
    }

    @Test
    fun an_answer_without_an_access_token_leaves_the_login_waiting() {
        // An empty list gives no token, so the session call must never follow.
        backend.answers["POST /accessTokens"] = """{"accessTokens":[]}"""
        val login = loginScreen()
        login.findViewById<EditText>(R.id.txt_login_username).setText("ann")
        login.findViewById<EditText>(R.id.txt_login_password).setText("secret")
        login.findViewById<View>(R.id.btn_login).performClick()

        awaitTrue { backend.requests.any { it.path == "/accessTokens" } }
        // Gives late background work half a second and then drains the main looper, so the checks
        // below are not made before any reaction could happen.
        Thread.sleep(500)
        idle()
        assertFalse(login.isFinishing)
        // The button stays disabled as it was after the click, so the screen neither finishes nor
        // lets the user try again.
        assertFalse(login.findViewById<View>(R.id.btn_login).isEnabled)
        assertTrue(backend.requests.none { it.path == "/sessions" })
    }

    @Test
    fun an_empty_password_is_refused_before_anything_is_sent() {
        val login = loginScreen()
        login.findViewById<EditText>(R.id.txt_login_username).setText("ann")
        login.findViewById<View>(R.id.btn_login).performClick()
        // Lets any posted work run before reading the error text.
        idle()
        assertEquals("Please enter your member number and password.", login.findViewById<TextView>(R.id.txt_login_error).text.toString())
        // Zero covers the token request too: the check happens before any call is made.
        assertEquals(0, backend.requests.size)
    }

    @Test
    fun forgot_password_says_so_when_no_app_opens_its_page() {
        val login = loginScreen()
        login.findViewById<View>(R.id.btn_forgot_password).performClick()
        // No handler for the forgot-password link exists in this environment, so the screen is
        // expected to show this error instead.
        assertEquals("No app was found to open this link.", login.findViewById<TextView>(R.id.txt_login_error).text.toString())
    }
}
