/*
 * Parcelable wrapper for one nullable boolean, isAvailable, which defaults to false when it is not
 * supplied.
 */
package com.solrimex.layerentity.data.smartcard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReplacementAvailability(
    @Json(name = "isAvailable")
    var isAvailable: Boolean? = false
) : Parcelable
