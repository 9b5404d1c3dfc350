/*
 * Holds a driver's name, mutable and defaulting to an empty string when no value is supplied.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Driver(
    @Json(name = "name")
    var name: String? = ""
) : Parcelable
