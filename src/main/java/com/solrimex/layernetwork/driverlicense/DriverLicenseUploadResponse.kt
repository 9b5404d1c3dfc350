/*
 * Carries the status string from a licence upload response, which is null when the key is absent.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DriverLicenseUploadResponse(

	@Json(name = "status")
	val status: String?
) : Parcelable
