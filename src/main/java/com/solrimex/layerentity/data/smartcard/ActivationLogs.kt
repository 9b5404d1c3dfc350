package com.solrimex.layerentity.data.smartcard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents the error state of the activation logs in the activation logs ID response JSON data object.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class ActivationLogs(
    @Json(name = "isAttemptsExceededLimit")
    var isAttemptsExceededLimit: Boolean? = false
) : Parcelable
