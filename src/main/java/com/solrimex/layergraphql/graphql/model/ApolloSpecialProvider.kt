/*
 * Runs the specials GraphQL queries and reports the results to a listener supplied by the caller.
 * A query can be filtered by latitude and longitude or left unfiltered. Each public entry point
 * first stores its arguments in fields and then enqueues a query. The callback objects are fixed
 * and read the listener and context back from those fields when Apollo responds. A good result
 * goes to onLocationFilterSuccess or onSuccess. Failures and GraphQL errors go to onError with the
 * localized error_fetching text.
 */
package com.solrimex.layergraphql.graphql.model

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.solrimex.layergraphql.graphql.ApolloClientServiceFactory
import com.solrimex.layergraphql.graphql.provider.IApolloSpecialProvider
import com.solrimex.layergraphql.graphql.provider.IApolloSpecialResponseProvider
import com.solrimex.layerviewmodel.R
import javax.inject.Inject

/**
 * The injected factory is used only to pass along to ApolloClientServiceFactory each time a client
 * is built.
 */
class ApolloSpecialProvider @Inject constructor(private val viewModelFactory: ViewModelProvider.Factory) :
    IApolloSpecialProvider {

    /**
     * The callbacks read these fields when the response arrives, so each must be set before its
     * query is enqueued, or the lateinit access throws.
     */
    private lateinit var context: Context
    private lateinit var listener: IApolloSpecialResponseProvider
    private lateinit var rootUrl: String
    /**
     * Both start at 0.0 and only the location-filtered entry point overwrites them; the unfiltered
     * query never reads them.
     */
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0

    override fun getApolloClientSpecialWithLocationFilter(
        context: Context,
        rootUrl: String,
        latitude: Double,
        longitude: Double,
        listener: IApolloSpecialResponseProvider
    ) {
        this.context = context
        this.rootUrl = rootUrl
        this.latitude = latitude
        this.longitude = longitude
        this.listener = listener

        getLocationFilterCallBack()
    }

    override fun getApolloClientSpecial(
        context: Context,
        rootUrl: String,
        listener: IApolloSpecialResponseProvider
    ) {
        this.context = context
        this.rootUrl = rootUrl
        this.listener = listener

        getCallBack()
    }


    /**
     * A result is delivered only when there are no GraphQL errors and data is non-null. If data is
     * present but podSpecialQuery or podSpecials is null, neither onLocationFilterSuccess nor
     * onError is called.
     */
    private val locationFilterCallback = object : ApolloCall.Callback<LocationPodSpecialQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            // The ApolloException is not passed on; the listener receives only the localized
            // message.
            listener.onError(context.getString(R.string.error_fetching))
        }

        override fun onResponse(response: Response<LocationPodSpecialQuery.Data>) {
            if (!response.hasErrors() && response.data != null) {
                if (response.data?.podSpecialQuery != null) {
                    response.data?.podSpecialQuery?.podSpecials?.let {
                        listener.onLocationFilterSuccess(
                            it
                        )
                    }
                }
            } else {
                listener.onError(context.getString(R.string.error_fetching))
            }
        }
    }


    /**
     * Applies the same checks as locationFilterCallback, but hands the unfiltered PodSpecialQuery
     * list to onSuccess.
     */
    private val callback = object : ApolloCall.Callback<PodSpecialQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            listener.onError(context.getString(R.string.error_fetching))
        }

        override fun onResponse(response: Response<PodSpecialQuery.Data>) {
            if (!response.hasErrors() && response.data != null) {
                if (response.data?.podSpecialQuery != null) {
                    response.data?.podSpecialQuery?.podSpecials?.let {
                        listener.onSuccess(
                            it
                        )
                    }
                }
            } else {
                listener.onError(context.getString(R.string.error_fetching))
            }
        }
    }

    private fun getLocationFilterCallBack() {
        // No response fetcher is set, so this query uses the client's default fetch policy.
        getApolloClient().query(LocationPodSpecialQuery.builder().latitude(latitude).longitude(longitude).build())
            .enqueue(locationFilterCallback)
    }

    private fun getCallBack() {
        // NETWORK_ONLY bypasses the normalized cache, so the unfiltered list is requested from the
        // server every time.
        getApolloClient().query(PodSpecialQuery.builder().build())
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .enqueue(callback)
    }

    private fun getApolloClient(): ApolloClient {
        // A client is requested for every query from the stored context and rootUrl, so a new
        // rootUrl applies from the next request.
        return ApolloClientServiceFactory.getApolloClient(context, rootUrl, viewModelFactory)
    }
}
