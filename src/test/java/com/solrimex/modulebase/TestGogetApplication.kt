/*
 * Backs the application interface for the base screens, using a RecordingBus as the event bus so
 * tests can read what was posted. The places, analytics, remote-config and GPS services throw if
 * read, Segment is null, and openLink does nothing. getCommonData returns two fixed local base
 * URLs.
 */
package com.solrimex.modulebase

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.segment.analytics.Analytics
import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.modulebase.common.CommonData
import com.solrimex.utilanalytics.IAnalyticsHandler
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.NoSubscriberEvent

/**
 * Test host for the base screens: hands out a bus that records what the screens post. The services
 * the tested screens never reach are left unset.
 */
class TestGogetApplication : Application(), IGogetApplication {

    /**
     * Keeps every event it is asked to post, except NoSubscriberEvent. EventBus posts that event
     * itself when nothing is subscribed, so posted holds only what the app code sent.
     */
    class RecordingBus : EventBus() {
        val posted = mutableListOf<Any>()

        override fun post(event: Any) {
            if (event !is NoSubscriberEvent) posted += event
            // super.post still delivers the event, so subscribed screens react as they would with
            // a plain bus.
            super.post(event)
        }
    }

    val bus = RecordingBus()

    override fun getEventBus(): EventBus = bus
    override val placesClient: PlacesClient get() = throw UnsupportedOperationException()
    override val analyticsHandler: IAnalyticsHandler get() = throw UnsupportedOperationException()
    override fun openLink(oAuth2Session: OAuth2Session, deepLinkId: DeepLinkId, activity: AppCompatActivity) {}
    override fun getCommonData() = CommonData("http://127.0.0.1/", "http://127.0.0.1/")
    override fun getRemoteConfig(): FirebaseRemoteConfig = throw UnsupportedOperationException()
    override fun getGPSServiceManager(): IGPSServiceManager = throw UnsupportedOperationException()
    override fun getSegment(): Analytics? = null
}
