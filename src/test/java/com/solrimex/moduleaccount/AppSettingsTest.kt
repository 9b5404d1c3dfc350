/*
 * Drives the app settings screen under Robolectric against a fake backend and checks what it
 * posts, what it stores and what it asks the server for. Each test registers a SettingViewModel
 * over a SettingRepository on the backend's "settings" preferences, then shows the fragment with
 * the backend's view model factory. After that it acts on real views and reads back posted events,
 * stored settings, started activities and recorded requests. The event collector is registered
 * when the test object is built, and tearDown unregisters it and closes the backend so nothing
 * leaks into the next test.
 */
package com.solrimex.moduleaccount

import android.app.NotificationManager
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layerrepository.SettingRepository
import com.solrimex.layerviewmodel.setting.SettingViewModel
import com.solrimex.moduleaccount.screen.settings.app.AppSettingsFragment
import com.solrimex.moduleaccount.settings.event.SettingChangeEvent
import com.squareup.moshi.Types
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApplication::class)
class AppSettingsTest {

    private val backend = AccountBackend(RuntimeEnvironment.getApplication())
    private val events = PostedEvents().apply { register() }

    /**
     * Builds a new repository on each call over the same preferences and key, so a read made after
     * a click shows what was written to storage rather than a value held by the screen's own
     * instance; Moshi maps each SettingEnum to its Setting.
     */
    private fun settings() = SettingRepository(backend.prefs("settings"), "SettingRepository",
        backend.moshi.adapter(Types.newParameterizedType(Map::class.java, SettingEnum::class.java, Setting::class.java)))

    @After
    fun tearDown() {
        events.unregister()
        backend.close()
    }

    @Test
    fun unticking_a_setting_posts_the_change_and_the_screen_stores_it() {
        backend.viewModels[SettingViewModel::class.java] = { SettingViewModel(settings()) }
        backend.useCommonViewModels()
        val fragment = AppSettingsFragment.newInstance().apply { viewModelFactory = backend.factory }
        show(fragment)

        val list = fragment.requireView().findViewById<ListView>(R.id.list_settings)
        // Rows are built straight from the adapter, with no recycled view passed in, instead of
        // being read from the list's laid-out children; first throws if no row is titled "Remember
        // login", so a renamed title fails here.
        val row = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .first { it.findViewById<TextView>(R.id.text_si_title).text == "Remember login" }
        val box = row.findViewById<CheckBox>(R.id.checkbox_si)
        // The test expects this setting to start ticked, so the click below unticks it.
        assertEquals(true, box.isChecked)
        box.performClick()

        val event = events.last<SettingChangeEvent>()
        assertEquals(SettingEnum.REMEMBER_LOGIN, event.item.id)
        assertEquals(false, event.item.isChecked)
        // Each read goes through a fresh repository: the clicked setting is stored as false while
        // SHOW_TUTORIAL keeps true, so only the clicked entry changes.
        assertEquals(false, settings().getByEnum(SettingEnum.REMEMBER_LOGIN)?.value)
        assertEquals(true, settings().getByEnum(SettingEnum.SHOW_TUTORIAL)?.value)
    }

    @Test
    fun opening_the_screen_shows_the_stored_push_choice_without_saving_it_or_opening_the_system_settings() {
        // The stored member's preferred channel is push, which is what the screen should show on
        // opening.
        backend.answers["GET /members"] = """{"members":[{"memberId":"M1","preferredNotificationChannel":"PUSH_NOTIFICATION"}]}"""
        val app = RuntimeEnvironment.getApplication()
        // System notifications are off, so a screen that treated the stored push channel as a
        // fresh choice could send the user to the system settings or save it; the last two checks
        // look for both.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        backend.viewModels[SettingViewModel::class.java] = { SettingViewModel(settings()) }
        backend.useCommonViewModels()
        val fragment = AppSettingsFragment.newInstance().apply { viewModelFactory = backend.factory }
        val activity = show(fragment)

        // The member's stored channel shows as the active (white) push toggle.
        val push = fragment.requireView().findViewById<TextView>(R.id.toggle_notification)
        awaitTrue { push.currentTextColor == ContextCompat.getColor(app, R.color.white) }
        // Gives late background work half a second and then drains the main looper, so the two
        // negative checks below are not made before any reaction could happen.
        Thread.sleep(500)
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(backend.requests.none { it.method == "PUT" })
    }
}
