/*
 * Starts specials queries through ApolloSpecialProvider and passes their outcome on to an
 * ISpecialEventHandler. The caller registers its handler with setUpData and then calls
 * apolloClientCall or apolloClientCallWithLocation. Each of these launches a coroutine on
 * Dispatchers.Default in the host activity's lifecycleScope and passes this presenter as the
 * response provider. The presenter's three overrides forward each result straight to the handler.
 */
package com.solrimex.modulesearch.screen.specials.podspecials

import android.content.Context

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.solrimex.layergraphql.graphql.model.ApolloSpecialProvider
import com.solrimex.layergraphql.graphql.model.LocationPodSpecialQuery
import com.solrimex.layergraphql.graphql.model.PodSpecialQuery
import com.solrimex.layergraphql.graphql.provider.IApolloSpecialResponseProvider
import com.solrimex.modulebase.base.BaseActivity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpecialPresenter @Inject constructor(
    val context: Context,
    val viewModelFactory: ViewModelProvider.Factory,
) : IApolloSpecialResponseProvider {
    /**
     * Declared lateinit, so setUpData must run before any response arrives, or the forwarding
     * methods throw UninitializedPropertyAccessException.
     */
    private lateinit var listener: ISpecialEventHandler
    fun setUpData(
        listener: ISpecialEventHandler,
    ) {
        this.listener = listener
    }

    /**
     * Nothing is launched unless context is a BaseActivity, because the safe cast otherwise yields
     * null. The coroutine is cancelled along with that activity's lifecycle.
     */
    fun apolloClientCallWithLocation(
        rootUrl: String,
        latitude: Double?,
        longitude: Double?,
    ) {
        (context as? BaseActivity)?.lifecycleScope?.launch(Dispatchers.Default) {
            val graphQLURL = rootUrl + "/graphql"
            // Missing coordinates are sent as 0.0, and a root of X is queried at X/graphql.
            ApolloSpecialProvider(viewModelFactory).getApolloClientSpecialWithLocationFilter(
                context = context,
                rootUrl = graphQLURL,
                latitude = latitude ?: 0.0,
                longitude = longitude ?: 0.0,
                listener = this@SpecialPresenter,
            )
        }
    }

    fun apolloClientCall(
        rootUrl: String,
    ) {
        (context as? BaseActivity)?.lifecycleScope?.launch(Dispatchers.Default) {
            val graphQLURL = rootUrl + "/graphql"
            ApolloSpecialProvider(viewModelFactory).getApolloClientSpecial(
                context = context,
                rootUrl = graphQLURL,
                listener = this@SpecialPresenter,
            )
        }
    }

    override fun onLocationFilterSuccess(specialList: List<LocationPodSpecialQuery.PodSpecial>) {
        listener.onLocationFilterSuccess(specialList)
    }

    override fun onSuccess(specialList: List<PodSpecialQuery.PodSpecial>) {
        listener.onSuccess(specialList)
    }

    /**
     * Provider errors reach the handler through onFailure.
     */
    override fun onError(exception: String) {
        listener.onFailure(exception)
    }
}
