/*
 * Holds a key and a name from JSON, plus an isSelected flag the adapter also reads, and can be
 * parcelled.
 */
package com.solrimex.layerentity.data.cleanliness

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Issues(
    @Json(name = "key")
    var key: String? = "",
    @Json(name = "name")
    var name: String? = "",
    var isSelected: Boolean = false

) : Parcelable
