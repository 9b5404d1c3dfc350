// Stand-in for MessagingPushModuleConfig of io.customer.android:messaging-push-fcm, which Maven Central does not serve.
package io.customer.messagingpush

import io.customer.messagingpush.data.communication.CustomerIOPushNotificationCallback

class MessagingPushModuleConfig private constructor(
    val notificationCallback: CustomerIOPushNotificationCallback?,
    val redirectDeepLinksToOtherApps: Boolean
) {
    /**
     * Only two of the SDK builder's options; setAutoTrackPushEvents and setShowPushAppInForeground
     * are absent.
     */
    class Builder {
        private var notificationCallback: CustomerIOPushNotificationCallback? = null
        private var redirectDeepLinksToOtherApps = true

        fun setNotificationCallback(notificationCallback: CustomerIOPushNotificationCallback): Builder {
            this.notificationCallback = notificationCallback
            return this
        }

        fun setRedirectDeepLinksToOtherApps(redirectDeepLinksToOtherApps: Boolean): Builder {
            this.redirectDeepLinksToOtherApps = redirectDeepLinksToOtherApps
            return this
        }

        fun build() = MessagingPushModuleConfig(notificationCallback, redirectDeepLinksToOtherApps)
    }
}
