/*
 * Holds one href string, empty by default, read from and written to JSON and Parcels.
 */
package com.solrimex.layerentity.data.cleanliness

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Self(
    @Json(name = "href")
    var href: String? = ""
) : Parcelable
