/*
 * Carries the reply to a smart card activation: an optional activatedSmartCard read from JSON by
 * Moshi, and Parcelable so Android components can pass it along.
 */
package com.solrimex.layernetwork.smartcard.response

import android.os.Parcelable
import com.solrimex.layerentity.data.smartcard.ActivatedSmartCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ActivateSmartCardResponse(
    @Json(name = "activatedSmartCard")
    var activatedSmartCard: ActivatedSmartCard? = null
) : Parcelable
