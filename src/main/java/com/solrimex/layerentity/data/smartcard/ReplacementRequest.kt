/*
 * Holds a method and a process status, both nullable strings that default to empty, and can be
 * read from JSON by Moshi or passed as an Android Parcelable.
 */
package com.solrimex.layerentity.data.smartcard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ReplacementRequest(
    @Json(name = "method")
    var method: String? = "",
    @Json(name = "processStatus")
    var processStatus: String? = ""
) : Parcelable
