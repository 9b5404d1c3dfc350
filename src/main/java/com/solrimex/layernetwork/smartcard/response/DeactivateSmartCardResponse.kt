/*
 * Carries the reply to a smart card deactivation: an optional deactivatedSmartCard mapped from
 * JSON by Moshi, and Parcelable so Android components can hand it on.
 */
package com.solrimex.layernetwork.smartcard.response

import android.os.Parcelable
import com.solrimex.layerentity.data.smartcard.DeactivatedSmartCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeactivateSmartCardResponse(
    @Json(name = "deactivatedSmartCard")
    var deactivatedSmartCard: DeactivatedSmartCard? = null
) : Parcelable
