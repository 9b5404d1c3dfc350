// Stand-in for Zendesk of com.zendesk:support (zendesk.core), which Maven Central does not serve. It keeps the
// account settings and the identity it is given; the Zendesk servers cannot be reached here.
package zendesk.core

import android.content.Context

object Zendesk {
    private var zendeskUrl: String? = null
    private var applicationId: String? = null
    private var oauthClientId: String? = null
    private var identity: AnonymousIdentity? = null

    internal val isInitialized: Boolean
        get() = zendeskUrl != null

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        this.zendeskUrl = zendeskUrl
        this.applicationId = applicationId
        this.oauthClientId = oauthClientId
    }

    /**
     * Takes only an AnonymousIdentity here. The SDK's setIdentity takes any Identity, such as a
     * JWT identity.
     */
    fun setIdentity(identity: AnonymousIdentity) {
        this.identity = identity
    }
}
