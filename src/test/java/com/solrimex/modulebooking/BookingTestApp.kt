/*
 * Stands in as the application for the booking tests, answering each IGogetApplication call with a
 * fixed value, a no-op or a throw, so a screen under test gets working collaborators only for the
 * calls it is expected to make.
 */
package com.solrimex.modulebooking

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.segment.analytics.Analytics
import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.modulebase.DeepLinkId
import com.solrimex.modulebase.IGogetApplication
import com.solrimex.modulebase.common.CommonData
import com.solrimex.utilanalytics.FirebaseIAnalyticsHandler
import com.solrimex.utilanalytics.IAnalyticsHandler
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import org.greenrobot.eventbus.EventBus

/**
 * Test host for the booking screens: a bus of its own and analytics never configured (nothing sent); the services these tests
 * never reach are left unset.
 */
class BookingTestApp : Application(), IGogetApplication {
    /**
     * A new instance per application object rather than the process-wide default bus, so
     * subscribers registered in one test cannot receive events posted in another.
     */
    private val bus = EventBus()

    override fun getEventBus(): EventBus = bus
    /**
     * A getter, so the throw happens on each access, not when the application is created.
     */
    override val placesClient: PlacesClient get() = throw UnsupportedOperationException()
    override val analyticsHandler: IAnalyticsHandler = FirebaseIAnalyticsHandler(object : ViewModelProvider.Factory {})
    override fun openLink(oAuth2Session: OAuth2Session, deepLinkId: DeepLinkId, activity: AppCompatActivity) {}
    override fun getCommonData() = CommonData("http://127.0.0.1/", "http://127.0.0.1/")
    override fun getRemoteConfig(): FirebaseRemoteConfig = throw UnsupportedOperationException()
    override fun getGPSServiceManager(): IGPSServiceManager = throw UnsupportedOperationException()
    override fun getSegment(): Analytics? = null
}
