/*
 * Contract for fetching specials, either filtered by latitude and longitude or unfiltered, with
 * both reporting to one listener type.
 */
package com.solrimex.layergraphql.graphql.provider

import android.content.Context

interface IApolloSpecialProvider {
    fun getApolloClientSpecialWithLocationFilter(
        context: Context,
        rootUrl: String,
        latitude: Double,
        longitude: Double,
        listener: IApolloSpecialResponseProvider
    )

    fun getApolloClientSpecial(
        context: Context,
        rootUrl: String,
        listener: IApolloSpecialResponseProvider
    )
}
