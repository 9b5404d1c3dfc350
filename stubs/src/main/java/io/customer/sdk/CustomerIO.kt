// Stand-in for CustomerIO of io.customer.android:tracking, which Maven Central does not serve. It behaves as the SDK
// does with no network: it keeps the profile it is told to identify and the device token it is given, and sends
// nothing, since the Customer.io servers cannot be reached.
package io.customer.sdk

import android.app.Application
import android.util.Log
import io.customer.messagingpush.ModuleMessagingPushFCM
import io.customer.sdk.util.CioLogLevel

class CustomerIO private constructor(
    private val siteId: String,
    private val appContext: Application,
    private val modules: List<ModuleMessagingPushFCM>,
    private val logLevel: CioLogLevel?
) {
    var identifier: String? = null
        private set
    var attributes: Map<String, Any?> = emptyMap()
        private set
    var deviceToken: String? = null
        private set

    fun identify(userId: String, traits: Map<String, Any?>) {
        identifier = userId
        attributes = traits
        log("identify $userId, kept until the Customer.io servers can be reached")
    }

    fun clearIdentify() {
        log("clearIdentify ${identifier ?: "(no profile)"}")
        identifier = null
        attributes = emptyMap()
    }

    internal fun registerDeviceToken(token: String) {
        deviceToken = token
        log("device token kept for ${identifier ?: "the next identified profile"}")
    }

    /**
     * Logs nothing unless DEBUG was set, and this stub's CioLogLevel has no other level to choose.
     * The SDK's CioLogLevel also has NONE, ERROR and INFO.
     */
    private fun log(message: String) {
        if (logLevel == CioLogLevel.DEBUG) Log.d("[CIO]", message)
    }

    class Builder(
        private val siteId: String,
        private val apiKey: String,
        private val appContext: Application
    ) {
        private val modules = mutableListOf<ModuleMessagingPushFCM>()
        private var logLevel: CioLogLevel? = null

        fun addCustomerIOModule(module: ModuleMessagingPushFCM): Builder {
            modules.add(module)
            return this
        }

        fun setLogLevel(level: CioLogLevel): Builder {
            logLevel = level
            return this
        }

        fun build(): CustomerIO {
            require(siteId.isNotEmpty()) { "siteId must not be empty" }
            require(apiKey.isNotEmpty()) { "apiKey must not be empty" }
            val client = CustomerIO(siteId, appContext, modules.toList(), logLevel)
            instance = client
            return client
        }
    }

    companion object {
        private var instance: CustomerIO? = null

        @JvmStatic
        fun instance(): CustomerIO = instance
            ?: throw IllegalStateException("CustomerIO.Builder::build() must be called before obtaining CustomerIO instance")

        internal fun instanceOrNull(): CustomerIO? = instance
    }
}
