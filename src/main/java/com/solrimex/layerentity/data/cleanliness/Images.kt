/*
 * Carries an id, a last-modified time kept as a string and a nullable Links value, mapped by Moshi
 * and parcelable on Android.
 */
package com.solrimex.layerentity.data.cleanliness

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Images(
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "lastModifiedTime")
    var lastModifiedTime: String? = "",
    @Json(name = "links")
    var links: Links? = null
) : Parcelable
