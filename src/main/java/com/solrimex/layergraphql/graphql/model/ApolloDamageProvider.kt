/*
 * Creates a high-priority incident task for a vehicle through two chained GraphQL calls.
 * getApolloClientIncidentId stores its arguments in fields, then getCallBack fetches the mobile
 * incident task types; callback picks the type at the stored index, builds an IncidentTaskInput
 * from the stored fields and sends IncidentTaskMutation. The created task id goes to
 * listener.incidentId, while a failed request or GraphQL errors in either call send
 * listener.onError with the error_submitting_report string, as does a mutation response with no
 * task id. Because the request data lives in fields, the callbacks read whatever the latest
 * getApolloClientIncidentId call stored.
 */
package com.solrimex.layergraphql.graphql.model

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.solrimex.layergraphql.graphql.ApolloClientServiceFactory
import com.solrimex.layergraphql.graphql.model.type.DeviceCategory
import com.solrimex.layergraphql.graphql.model.type.IncidentTaskInput
import com.solrimex.layergraphql.graphql.model.type.IncidentTaskPriority
import com.solrimex.layergraphql.graphql.provider.IApolloDamageProvider
import com.solrimex.layergraphql.graphql.provider.IApolloDamageResponseProvider
import com.solrimex.layerviewmodel.R

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class ApolloDamageProvider @Inject constructor(private val viewModelFactory: ViewModelProvider.Factory): IApolloDamageProvider {

    /**
     * These lateinit fields must be assigned by getApolloClientIncidentId before getCallBack,
     * callback or getApolloClient read them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var rootUrl: String
    private lateinit var summary: String
    private lateinit var vehicleId: String
    private lateinit var description: String
    private lateinit var statusId: String
    private lateinit var externalCrmId: String
    private var relatedDriverId: String? = ""
    private val assignID = ""

    // Index into the fetched incident task types
    private var incidentTaskTypes: Int = 0
    private lateinit var listener: IApolloDamageResponseProvider

    override fun getApolloClientIncidentId(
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
    ) {
        // All fields are assigned before getCallBack runs, since the enqueued callbacks and
        // getApolloClient read them later on another thread.
        this.context = context
        this.rootUrl = rootUrl
        this.summary =  summary
        this.vehicleId = vehicleId
        this.description = description
        this.statusId = statusId
        this.relatedDriverId = relatedDriverId
        this.externalCrmId = externalCrmId
        this.incidentTaskTypes = incidentTaskTypes
        this.listener = listener
        getCallBack()
    }

    private fun getCallBack() {
        // NETWORK_ONLY skips the Apollo cache, so the task types always come from the server at
        // rootUrl.
        val call = getApolloClient()
            .query(IncidentTaskTypesQuery.builder()
                .deviceCategory(DeviceCategory.MOBILE).build())
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        call.enqueue(callback)
    }

    /**
     * onResponse goes on only when the response has no GraphQL errors and non-null data; otherwise
     * it reports an error.
     */
    val callback = object : ApolloCall.Callback<IncidentTaskTypesQuery.Data>() {
        override fun onResponse(response: com.apollographql.apollo.api.Response<IncidentTaskTypesQuery.Data>) {
            if (!response.hasErrors() && response.data != null) {
                if (response.data?.incidentTaskTypes != null && response.data?.incidentTaskTypes!!.isNotEmpty()) {
                    // The stored index selects the task type, e.g. incidentTaskTypes = 0 takes the
                    // first type returned by the query.
                    response.data?.incidentTaskTypes()
                        ?.get(incidentTaskTypes)?.let {
                            val incidentTask = IncidentTaskInput.builder()
                                .typeId(it.id ?: "")
                                .relatedVehicleId(vehicleId)
                                .itemSummary(summary)
                                .taskPriority(IncidentTaskPriority.HIGH)
                                .incidentStatusId(statusId)
                                .externalCrmId(externalCrmId)
                                .assignedToId(assignID)
                                .relatedDriverId(relatedDriverId)
                                .detailedDesc(description)
                                .build()

                            // The mutation is enqueued inside the query callback, so it only
                            // starts after the task types have arrived.
                            getApolloClient().mutate(IncidentTaskMutation.builder().incidentTask(
                                incidentTask)
                                .build())
                                .enqueue(object : ApolloCall.Callback<IncidentTaskMutation.Data>() {
                                    override fun onFailure(e: ApolloException) {
                                        listener.onError(context.getString(R.string.error_submitting_report))
                                    }

                                    override fun onResponse(response: com.apollographql.apollo.api.Response<IncidentTaskMutation.Data>) {
                                        if (!response.hasErrors()) {
                                            // A response with no GraphQL errors but no created
                                            // task id falls through to the elvis branch and
                                            // reports an error.
                                            response.data?.incidentTaskMutation?.createIncidentTask?.id?.let {
                                                listener.incidentId( it)
                                            }?: listener.onError(context.getString(R.string.error_submitting_report))
                                        } else {
                                            listener.onError(context.getString(R.string.error_submitting_report))
                                        }
                                    }
                                })
                        }
                }
            } else {
                listener.onError(context.getString(R.string.error_submitting_report))
            }
        }

        override fun onFailure(e: ApolloException) {
            listener.onError(context.getString(R.string.error_submitting_report))
        }
    }


    /**
     * A client is requested from the factory on every call with the stored context and rootUrl;
     * the !! throws NullPointerException if the factory returns null.
     */
    private fun getApolloClient(): ApolloClient {
        return ApolloClientServiceFactory.getApolloClient(context, rootUrl, viewModelFactory)!!
    }
}
