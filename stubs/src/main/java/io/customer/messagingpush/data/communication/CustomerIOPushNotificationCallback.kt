// Stand-in for CustomerIOPushNotificationCallback of io.customer.android:messaging-push-fcm, which Maven Central does
// not serve: the app's hook for the task stack opened when a Customer.io push is tapped.
package io.customer.messagingpush.data.communication

import android.content.Context
import androidx.core.app.TaskStackBuilder
import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload

interface CustomerIOPushNotificationCallback {
    fun createTaskStackFromPayload(context: Context, payload: CustomerIOParsedPushPayload): TaskStackBuilder?
}
