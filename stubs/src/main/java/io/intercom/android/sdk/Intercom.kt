// Stand-in for Intercom of io.intercom.android:intercom-sdk, whose served versions can't be used here (14.0.0
// lacks the calls the app makes, 17.4.7 needs a Compose BOM that Maven Central doesn't serve). It behaves as the
// SDK does with no network: it keeps the workspace keys, the user, the user hash and the attributes it is given,
// reports every call that needs the Intercom servers as failed, and opens no messenger screen.
package io.intercom.android.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(
    private val application: Application,
    private val apiKey: String,
    private val appId: String
) {
    private var userHash: String? = null
    private var registration: Registration? = null
    private var unidentifiedUser = false
    private var userAttributes: UserAttributes? = null

    /**
     * The hash is only kept here, and no login checks it. With identity verification on, the
     * Intercom servers reject an identified login whose hash does not match the user.
     */
    fun setUserHash(userHash: String) {
        this.userHash = userHash
    }

    fun loginIdentifiedUser(userRegistration: Registration, intercomStatusCallback: IntercomStatusCallback? = null) {
        registration = userRegistration
        unidentifiedUser = false
        failWithoutServer("loginIdentifiedUser ${userRegistration.userId}", intercomStatusCallback)
    }

    fun loginUnidentifiedUser(intercomStatusCallback: IntercomStatusCallback? = null) {
        registration = null
        unidentifiedUser = true
        failWithoutServer("loginUnidentifiedUser", intercomStatusCallback)
    }

    fun updateUser(userAttributes: UserAttributes, intercomStatusCallback: IntercomStatusCallback? = null) {
        this.userAttributes = userAttributes
        failWithoutServer("updateUser ${userAttributes.attributes}", intercomStatusCallback)
    }

    fun logout() {
        Log.i(TAG, "logout ${registration?.userId ?: if (unidentifiedUser) "(unidentified user)" else "(no user)"}")
        userHash = null
        registration = null
        unidentifiedUser = false
        userAttributes = null
    }

    fun present(space: IntercomSpace = IntercomSpace.Home) {
        Log.i(TAG, "present $space: the messenger needs the Intercom servers of app $appId; nothing opened")
    }

    fun presentContent(content: IntercomContent) {
        Log.i(TAG, "presentContent $content: the messenger needs the Intercom servers of app $appId; nothing opened")
    }

    private fun failWithoutServer(call: String, callback: IntercomStatusCallback?) {
        val error = IntercomError(NO_NETWORK, "No network connection: $call could not reach the Intercom servers")
        Log.w(TAG, error.errorMessage)
        if (callback != null) Handler(Looper.getMainLooper()).post { callback.onFailure(error) }
    }

    companion object {
        private const val TAG = "Intercom"
        private const val NO_NETWORK = -1
        private var instance: Intercom? = null

        @JvmStatic
        @Synchronized
        fun initialize(application: Application, apiKey: String, appId: String) {
            if (instance != null) {
                Log.w(TAG, "Intercom has already been initialized")
                return
            }
            instance = Intercom(application, apiKey, appId)
        }

        @JvmStatic
        @Synchronized
        fun client(): Intercom = instance
            ?: throw IllegalStateException("Please call Intercom.initialize() before requesting the client.")
    }
}
