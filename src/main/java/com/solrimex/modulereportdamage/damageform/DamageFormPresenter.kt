/*
 * Sends a damage report to a GraphQL endpoint and relays the outcome to an
 * IDamageFormEventHandler. setUpData must run before apolloClientCall, because both lateinit
 * fields are read there and in the callbacks and throw if unset. apolloClientCall passes this
 * presenter to ApolloDamageProvider as its response provider, so the result returns through
 * incidentId or onError, and each forwards it to the listener.
 */
package com.solrimex.modulereportdamage.damageform

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.solrimex.layergraphql.graphql.model.ApolloDamageProvider
import com.solrimex.layergraphql.graphql.provider.IApolloDamageResponseProvider
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulereportdamage.utils.IncidentTaskType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DamageFormPresenter @Inject constructor(
    private val context: Context,
    private val viewModelFactory: ViewModelProvider.Factory
) : IApolloDamageResponseProvider {

    private lateinit var damageReportDto: DamageReportDto

    private lateinit var listener: IDamageFormEventHandler

    fun setUpData(damageReportDto: DamageReportDto, listener: IDamageFormEventHandler) {
        this.damageReportDto = damageReportDto
        this.listener = listener
    }

    /**
     * Does nothing unless context is a BaseActivity; the work runs on the Default dispatcher
     * inside that activity's lifecycleScope, so it is cancelled with the activity.
     */
    fun apolloClientCall(rootUrl: String?) {
        (context as? BaseActivity)?.lifecycleScope?.launch(Dispatchers.Default) {
            ApolloDamageProvider(viewModelFactory).getApolloClientIncidentId(
                context,
                rootUrl.plus("/graphql"),
                appendAllItemSummary(),
                damageReportDto.vehicleId,
                StringBuilder().append(damageReportDto.contactNumber)
                    .append(";").append("\n").append(damageReportDto.damageDescription).toString(),
                "16",
                if (damageReportDto.damageOccurrencePosition > 1) IncidentTaskType.DAMAGE_FOUND_BY_MEMBER.ordinal else IncidentTaskType.DAMAGE_CAUSED_BY_THE_MEMBER.ordinal,
                damageReportDto.relatedDriverId,
                damageReportDto.externalCrmId,
                this@DamageFormPresenter
            )

        }
    }

    /**
     * The returned id is ignored; the listener only learns that the report succeeded.
     */
    override fun incidentId(incidentId: String) {
        listener.onDamageReportSuccess()
    }

    override fun onError(exception: String) {
        listener.onDamageReportFailure(exception)
    }

    /**
     * Example: contact "0123", occurrence "Parking", input position 2 and exterior text "Scratch"
     * give "0123;\nParking;\nExterior Damage;\nScratch"; at position 0 or 1 the text ends with
     * "Interior Damage;" instead.
     */
    private fun appendAllItemSummary(): String {
        return StringBuilder().apply {
            append(damageReportDto.contactNumber)
            append(";")
            append("\n")
            append(damageReportDto.damageOccurrenceText)
            append(";")
            append("\n")
            if (damageReportDto.damageInputPosition > 1) {
                append("Exterior Damage;")
                append("\n")
                append(damageReportDto.damageExteriorInputText)
            } else append("Interior Damage;")
        }.toString()
    }

}
