package com.solrimex.layerentity.data.smartcard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents the data used to display user's default address inside smart card.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "isDefault")
    var isDefault: Boolean? = false
) : Parcelable
