// Stand-in for Support of com.zendesk:support (zendesk.support), which Maven Central does not serve. Its providers
// exist once Support is initialised with an initialised Zendesk, as in the SDK.
package zendesk.support

import zendesk.core.Zendesk

object Support {
    private var providerStore: ProviderStore? = null

    fun init(zendesk: Zendesk) {
        if (zendesk.isInitialized) providerStore = ProviderStore()
    }

    fun provider(): ProviderStore? = providerStore
}
