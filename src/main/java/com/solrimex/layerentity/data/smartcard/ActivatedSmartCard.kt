package com.solrimex.layerentity.data.smartcard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents the data in the user activated smart card.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class ActivatedSmartCard(
    @Json(name = "activationCode")
    var activationCode: String? = ""
) : Parcelable
