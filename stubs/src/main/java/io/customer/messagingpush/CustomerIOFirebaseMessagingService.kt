// Stand-in for CustomerIOFirebaseMessagingService of io.customer.android:messaging-push-fcm, which Maven Central
// does not serve. Only its companion's token hand-over is called: the token is kept by the CustomerIO client, if one
// has been built, for the profile it identifies.
package io.customer.messagingpush

import io.customer.sdk.CustomerIO

/**
 * A plain class here, not a FirebaseMessagingService as in the SDK, so it cannot be declared as a
 * messaging service.
 */
class CustomerIOFirebaseMessagingService {
    companion object {
        @JvmStatic
        fun onNewToken(token: String) {
            CustomerIO.instanceOrNull()?.registerDeviceToken(token)
        }
    }
}
