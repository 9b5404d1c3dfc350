/*
 * Wraps an optional Self under the JSON key "self" and can be written to a Parcel.
 */
package com.solrimex.layerentity.data.cleanliness

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Links(
    @Json(name = "self")
    var self: Self? = null
) : Parcelable
