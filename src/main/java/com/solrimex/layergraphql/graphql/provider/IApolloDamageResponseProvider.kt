/*
 * Receives either the created incident id or an error message.
 */
package com.solrimex.layergraphql.graphql.provider

interface IApolloDamageResponseProvider {
    fun incidentId(incidentId: String)
    fun onError(exception: String)
}
