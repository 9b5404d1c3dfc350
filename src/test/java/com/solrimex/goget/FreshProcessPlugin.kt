/*
 * Resets process-wide static state so each Robolectric test application starts as on a fresh
 * process: Robolectric calls the hook before creating each application, and the companion's
 * reflective field lookup is shared with the host application.
 */
package com.solrimex.goget

import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * A device runs each start of the app in a new process; Robolectric creates every test's
 * application in the same one. Before each application is created, the default event bus a
 * previous start left (with that start's handlers registered) is dropped; HostGoGetApplication
 * does the same for Segment's client. Registered in META-INF/services.
 */
class FreshProcessPlugin : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        // With the private static null, the next EventBus.getDefault() builds a new bus that has
        // no handlers.
        staticField(EventBus::class.java, "defaultInstance").set(null, null)
    }

    companion object {
        /**
         * Returns the declared Field made accessible, so private statics can be read or written;
         * getDeclaredField throws NoSuchFieldException if the name is absent.
         */
        fun staticField(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
    }
}
