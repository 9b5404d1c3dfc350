/*
 * Contract for fetching promotions from rootUrl, answered through the given listener.
 */
package com.solrimex.layergraphql.graphql.provider

import android.content.Context

interface IApolloPromotionProvider {

    fun getApolloClientPromotions(
        context: Context,
        rootUrl: String,
        listener: IApolloPromotionResponseProvider
    )
}
