/*
 * Parcelable wrapper for an optional list read from the JSON key "drivers", defaulting to null.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DriverLists(
    @Json(name = "drivers")
    var driverList: List<ADriver?>? = null
) : Parcelable
