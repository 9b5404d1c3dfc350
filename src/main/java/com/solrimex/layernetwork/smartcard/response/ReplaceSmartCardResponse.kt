/*
 * Holds the result of a card replacement request. Both fields default to empty strings, and the
 * class is Parcelable so it can be passed between Android components.
 */
package com.solrimex.layernetwork.smartcard.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ReplaceSmartCardResponse(
    @Json(name = "requestId") var requestId: String? = "",
    @Json(name = "address") var address: String? = ""
) : Parcelable
