/*
 * Drives the app's Firebase messaging service directly. A RemoteMessage is built from the raw
 * bundle keys FCM delivers and handed to onMessageReceived. awaitNotification then polls
 * Robolectric's notification manager shadow, advancing the main looper, until the notification
 * built in the background appears.
 */
package com.solrimex.goget

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.solrimex.pushnotification.firebaseservice.GoGetFirebaseMessagingService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message that is not Intercom's is shown as a notification with its title and body; its
 * tap opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun pushMessageIsShownAsANotificationThatOpensTheMainScreen() {
        // Only onCreate is run; onMessageReceived is then called like any method.
        val service = Robolectric.buildService(GoGetFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-1")
            putString("gcm.n.e", "1") // a notification message, as FCM marks one
            putString("gcm.n.title", "Booking reminder")
            putString("gcm.n.body", "Your booking starts in 15 minutes")
        })

        // Returns before the notification exists, hence the wait below.
        service.onMessageReceived(message)

        val notification = awaitNotification()
        assertEquals("Booking reminder", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your booking starts in 15 minutes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        // Compared by name as a string.
        assertEquals("com.solrimex.goget.screen.main.MainActivity", tap.component?.className)
    }

    @Test
    fun pushMessageWhoseImageFailsToLoadIsStillShown() {
        val service = Robolectric.buildService(GoGetFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-2")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Weekend special")
            putString("gcm.n.body", "20% off this weekend")
            // The image load fails, and the check below shows that the notification is posted
            // without it.
            putString("attachment-url", "http://127.0.0.1:1/special.png") // nothing answers there
        }))

        assertEquals("Weekend special", awaitNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    /** The notification is built on a background dispatcher (an image first loads on Picasso's). */
    private fun awaitNotification(): Notification {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // A 10-second wall-clock limit on the wait.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(manager).allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            // The clock moves on as it does on a device (Picasso batches its answers 200 ms apart).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives the background threads time to work; idleFor moves only
            // Robolectric's simulated clock.
            Thread.sleep(20)
        }
        // single() fails if nothing arrived by the deadline or if more than one notification was
        // posted.
        return shadowOf(manager).allNotifications.single()
    }
}
