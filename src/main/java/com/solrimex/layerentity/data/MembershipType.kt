/*
 * Holds a membership type as parsed from JSON through a generated Moshi adapter. Every property
 * may be absent and defaults to null. Parcelize lets Android pass the whole object inside a
 * Parcel.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MembershipType(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "accountType")
    val accountType: Int? = null,
    @Json(name = "promoCode")
    val promoCode: String? = null,
    @Json(name = "defaultPlanId")
    val defaultPlanId: Int? = null,
    @Json(name = "slug")
    val slug: String? = null,
    @Json(name = "template")
    val template: String? = null,
    @Json(name = "planSet")
    val planSet: List<String>? = null,
    @Json(name = "notes")
    val notes: String? = null,
    @Json(name = "expiry")
    val expiry: String? = null,
    @Json(name = "isDefault")
    val isDefault: Boolean? = null,
) : Parcelable
