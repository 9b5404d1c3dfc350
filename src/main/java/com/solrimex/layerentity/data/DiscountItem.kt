/*
 * Holds one discount entry as five optional strings, mapped to JSON keys of the same names and
 * parcelable for passing between Android components.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DiscountItem(
    @Json(name = "amount")
    val amount: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "rate")
    val rate: String?,
    @Json(name = "usage")
    val usage: String?
) : Parcelable
