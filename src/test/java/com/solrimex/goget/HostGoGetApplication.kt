/*
 * Adds what a device does around the app's start and Robolectric omits. onCreate clears Segment's
 * statics, writes an ANDROID_ID, grants the requested normal permissions and creates the
 * manifest's content providers, all before the app's own onCreate runs. bindService creates the
 * app's own services on the main thread and registers their binders with Robolectric's shadow
 * before completing the bind. The companion's list limits which permissions can be granted.
 */
package com.solrimex.goget

import android.Manifest
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.provider.Settings
import com.segment.analytics.Analytics
import com.solrimex.goget.FreshProcessPlugin.Companion.staticField
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * GoGetApplication as a device starts it. Between attaching the application and its onCreate, the
 * system starts the content providers the manifest declares (FirebaseInitProvider initialises
 * Firebase, androidx.startup the process lifecycle); Robolectric leaves that step out, so the host
 * does it here, in the system's order (highest initOrder first). A device also has an ANDROID_ID,
 * which Robolectric's settings lack, and grants the normal permissions the manifest asks for at
 * install. As each test's start shares the process with the previous ones, Segment's client and
 * its tags from a previous start (a second one is refused) are dropped first. When the app binds
 * one of its declared services, the system creates it on the main thread and hands its binder over, which Robolectric
 * leaves to the test. Named in robolectric.properties.
 */
class HostGoGetApplication : GoGetApplication() {

    /**
     * The order is needed: everything here must exist before super.onCreate, because the app's own
     * start code runs there.
     */
    override fun onCreate() {
        // Both statics are cleared: the singleton, and the INSTANCES list holding earlier clients'
        // tags, so the app can build its client again.
        staticField(Analytics::class.java, "singleton").set(null, null)
        (staticField(Analytics::class.java, "INSTANCES").get(null) as MutableList<*>).clear()
        // Written into Robolectric's settings provider, so reading ANDROID_ID returns this fixed
        // value in every test.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b86")
        // requestedPermissions is null when the manifest asks for none, hence the orEmpty below.
        val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // Grants only the permissions that are both in NORMAL_PERMISSIONS and requested: if the
        // manifest lacked VIBRATE, four would be granted. Others, such as location, stay
        // ungranted, so tests answer their prompts.
        shadowOf(this).grantPermissions(*NORMAL_PERMISSIONS.filter { it in requested.orEmpty() }.toTypedArray())
        // providers is null when none are declared. Sorting by descending initOrder creates a
        // provider with initOrder 100 before one with 0.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
        // Runs only after the providers exist, as on a device.
        super.onCreate()
    }

    /**
     * Returns true at once. The service is created and bound only when the main looper runs the
     * queued work, so the connection hears nothing until the test idles the looper.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val info = packageManager.resolveService(service, 0)?.serviceInfo
        // Intents that resolve to no service, or to another package's, get Robolectric's default
        // handling unchanged.
        if (info == null || info.packageName != packageName) return super.bindService(service, conn, flags)
        // Queued on the main executor so the service is created on the main thread, after this
        // call has returned.
        mainExecutor.execute {
            @Suppress("UNCHECKED_CAST")
            val created = Robolectric.buildService(Class.forName(info.name) as Class<Service>, service).create().get()
            // Registers this intent's component and binder with the shadow, so the bind below
            // delivers that binder.
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                service, service.component, created.onBind(service))
            // Must follow the registration, or the connection would not receive this service's
            // binder.
            super.bindService(service, conn, flags)
        }
        return true
    }

    companion object {
        /**
         * Only these can be granted without a prompt, and only those that the manifest requests.
         */
        private val NORMAL_PERMISSIONS = listOf(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE,
            Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC
        )
    }
}
