/*
 * Holds four optional contact strings as a Parcelable value whose JSON keys match the property
 * names; each defaults to an empty string when omitted.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ContactInfo(
    @Json(name = "primaryEmail")
    var primaryEmail: String? = "",
    @Json(name = "primaryAddress")
    var primaryAddress: String? = "",
    @Json(name = "mobile")
    var mobile: String? = "",
    @Json(name = "manageEmailLink")
    var manageEmailLink: String? = ""
) : Parcelable
