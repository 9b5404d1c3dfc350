/*
 * Bundles what a smart card lookup returns: the card, its activation logs, replacement
 * availability, any replacement request, and a list of addresses. Every field is optional. Moshi
 * maps the fields by their JSON names, and @Parcelize lets the whole response travel in an Intent
 * or Bundle.
 */
package com.solrimex.layernetwork.smartcard.response

import android.os.Parcelable
import com.solrimex.layerentity.data.smartcard.ActivationLogs
import com.solrimex.layerentity.data.smartcard.Address
import com.solrimex.layerentity.data.smartcard.MySmartCard
import com.solrimex.layerentity.data.smartcard.ReplacementAvailability
import com.solrimex.layerentity.data.smartcard.ReplacementRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Unlike the other fields, address defaults to an empty list rather than null. Its type still
 * allows null, so readers must check for null before iterating.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GetSmartCardResponse(
    @Json(name = "mySmartCard") var mySmartCard: MySmartCard? = null,
    @Json(name = "activationLogs") var activationLogs: ActivationLogs? = null,
    @Json(name = "replacementAvailability") var replacementAvailability: ReplacementAvailability? = null,
    @Json(name = "replacementRequest") var replacementRequest: ReplacementRequest? = null,
    @Json(name = "address") var address: List<Address>? = emptyList()
) : Parcelable
