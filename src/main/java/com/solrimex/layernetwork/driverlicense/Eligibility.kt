/*
 * Describes whether the user is eligible and, if not, a reason type and message. All three fields
 * are nullable, so partial JSON still parses.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Eligibility(

	@Json(name = "notEligibleReasonMessage")
	val notEligibleReasonMessage: String?,

	@Json(name = "isEligible")
	val isEligible: Boolean?,

	@Json(name = "notEligibleReasonType")
	val notEligibleReasonType: String?
) : Parcelable
