/*
 * Holds the states list returned for a country; both the list and its entries may be null.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DriverLicenseStatesResponse(

	@Json(name = "states")
	val states: List<States?>?
) : Parcelable
