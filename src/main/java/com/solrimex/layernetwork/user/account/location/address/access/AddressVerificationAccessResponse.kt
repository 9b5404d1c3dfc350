/*
 * Reply model for the address access request, readable by Moshi and passable through Android
 * Parcels; each of its three string fields is null when the JSON omits it.
 */
package com.solrimex.layernetwork.user.account.location.address.access

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AddressVerificationAccessResponse(
    @Json(name = "accessTokens") var accessTokens: String? = null,
    @Json(name = "messages") var messages: String? = null,
    @Json(name = "userMessages") var userMessages: String? = null
) : Parcelable
