package com.solrimex.layernetwork.user.account.location

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Address Verification Response Object
 * @param result Result
 * @param code Code
 * @param messages Messages
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AddressVerificationResponse(
    @Json(name = "result") var result: Boolean? = false,
    @Json(name = "code") var code: Int? = -1,
    @Json(name = "messages") var messages: String? = ""
) : Parcelable
