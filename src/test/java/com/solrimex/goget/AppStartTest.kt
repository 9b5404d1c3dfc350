/*
 * The test takes the application that Robolectric builds from the manifest and checks that its
 * onCreate subscribed the booking detail launcher on the event bus. It then resolves the package's
 * launch intent and runs the splash activity through it. The splash must stay open, have its view
 * model factory injected, and be the activity AppInjector holds.
 */
package com.solrimex.goget

import com.solrimex.goget.di.AppInjector
import com.solrimex.goget.screen.splash.SplashActivity
import com.solrimex.layereventbus.EventBusProvider
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingDetailActivityEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app starts as a device starts it: the application named in the manifest is created and its
 * onCreate runs whole, then the launcher activity opens, injected by the Dagger graph.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationFromTheManifestStartsAndTheLauncherOpensTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is GoGetApplication)
        // onCreate registered the screen launchers on the bus.
        assertTrue(EventBusProvider.getEventBus().hasSubscriberForEvent(StartBookingDetailActivityEvent::class.java))

        // The !! fails the test at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        // setup() takes the activity through create, start, post-create, resume and visible, so
        // injection has run before the checks below.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertFalse(splash.isFinishing)
        // Injected as it was created, and kept as the current activity for the background timeout.
        assertNotNull(splash.viewModelFactory)
        assertEquals(splash, AppInjector.activity)
    }
}
