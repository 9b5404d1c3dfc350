/*
 * Declares the contract for creating a damage incident; the new incident id or an error message
 * comes back through the listener.
 */
package com.solrimex.layergraphql.graphql.provider

import android.content.Context

interface IApolloDamageProvider {

    fun getApolloClientIncidentId(
        context: Context,
        rootUrl: String,
        summary: String,
        vehicleId: String,
        description: String,
        statusId: String,
        incidentTaskTypes: Int,
        relatedDriverId: String?,
        externalCrmId: String,
        listener: IApolloDamageResponseProvider
    )
}
