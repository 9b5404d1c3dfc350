/*
 * A Moshi- and Parcelable-ready wrapper for the plans array. plans defaults to an empty list when
 * the key is absent, but it can still be null.
 */
package com.solrimex.layernetwork.plan

import android.os.Parcelable
import com.solrimex.layerentity.data.Plan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlanResponse(
    @Json(name = "plans") var plans: List<Plan>? = arrayListOf()
) : Parcelable
