/*
 * Checks that a tutorial-start handler registered on the shared event bus receives the posted
 * activity, and that it stops receiving once it unregisters.
 */
package com.solrimex.layereventbus

import android.app.Activity
import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.tutorial.IStartTutorialActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.tutorial.StartTutorialActivityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartActivityEventTest {

    /** Receives tutorial start events the way the app's screen launchers do. */
    class TutorialLauncher : BaseEventHandler(), IStartTutorialActivityEventHandler {
        /**
         * Entries are nullable because the event, and so its activity, may arrive as null.
         */
        val activities = mutableListOf<Activity?>()

        /**
         * Under Robolectric the test thread is the main looper thread, and EventBus calls MAIN
         * subscribers directly when the post comes from the main thread, so activities is filled
         * before post returns.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEvent(event: StartTutorialActivityEvent?) {
            activities.add(event?.activity)
        }
    }

    @Test
    fun registeredHandlerGetsThePostingActivityUntilItUnregisters() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = TutorialLauncher()
        val eventBus = EventBusProvider.getEventBus()

        handler.register(eventBus)
        eventBus.post(StartTutorialActivityEvent(activity))
        handler.unregister(eventBus)
        // This second post comes after unregister and must not be recorded, which leaves exactly
        // one entry.
        eventBus.post(StartTutorialActivityEvent(activity))

        assertEquals(listOf<Activity?>(activity), handler.activities)
    }
}
