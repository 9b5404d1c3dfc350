/*
 * Fetches the promotion list over GraphQL and passes it to a listener. getApolloClientPromotions
 * stores context, rootUrl and listener, then getCallBack enqueues a network-only PromotionQuery.
 * Its callback passes the promotions to listener.promotionList, or calls listener.onError with the
 * error_fetching string on request failure, GraphQL errors or null data.
 */
package com.solrimex.layergraphql.graphql.model

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.solrimex.layergraphql.graphql.ApolloClientServiceFactory
import com.solrimex.layergraphql.graphql.provider.IApolloPromotionProvider
import com.solrimex.layergraphql.graphql.provider.IApolloPromotionResponseProvider
import com.solrimex.layerviewmodel.R

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class ApolloPromotionProvider @Inject constructor(private val viewModelFactory: ViewModelProvider.Factory): IApolloPromotionProvider {

    private lateinit var context: Context
    private lateinit var rootUrl: String
    private lateinit var listener: IApolloPromotionResponseProvider

    override fun getApolloClientPromotions(
        context: Context,
        rootUrl: String,
        listener: IApolloPromotionResponseProvider
    ) {
        // Fields are set before getCallBack because the asynchronous callback and getApolloClient
        // read them afterwards.
        this.context = context
        this.rootUrl = rootUrl
        this.listener = listener
        getCallBack()
    }

    private fun getCallBack() {
        val call = getApolloClient()
            .query(PromotionQuery
                .builder().build()).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)


        call.enqueue(callback)
    }

    /**
     * The callback object is created with the provider, but it reads the lateinit fields only when
     * a response or failure arrives.
     */
    private val callback = object : ApolloCall.Callback<PromotionQuery.Data>() {
        override fun onResponse(response: com.apollographql.apollo.api.Response<PromotionQuery.Data>) {
            if (!response.hasErrors() && response.data != null) {
                if (response.data?.promotionQuery != null) {
                    response.data?.promotionQuery?.promotions?.let {
                        listener.promotionList(it)
                    }
                }
            } else {
                listener.onError(context.getString(R.string.error_fetching))
            }
        }

        // Request failures surface here as ApolloException and are reported with the same fetching
        // message as error responses.
        override fun onFailure(e: ApolloException) {
            listener.onError(context.getString(R.string.error_fetching))
        }
    }


    /**
     * The !! turns a null client from the factory into a NullPointerException.
     */
    private fun getApolloClient(): ApolloClient {
        return ApolloClientServiceFactory.getApolloClient(context, rootUrl, viewModelFactory)!!
    }
}
