/*
 * Result of a plan update: a success flag, a code and a message, all nullable and defaulting to
 * null, read by Moshi and Parcelable.
 */
package com.solrimex.layernetwork.user.account.plans

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AccountPlanResponse(
    @Json(name = "result")
    var result: Boolean? = null,
    @Json(name = "code")
    var code: Int? = null,
    @Json(name = "message")
    var message: String? = null
) : Parcelable
