/*
 * Holds the locations list read from the JSON key of the same name. If the key is absent, the list
 * defaults to empty.
 */
package com.solrimex.layernetwork.location

import android.os.Parcelable
import com.solrimex.layerentity.data.Location
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LocationResponse(

	@Json(name = "locations")
	var locations: List<Location>? = arrayListOf(),
) : Parcelable {

	override fun toString(): String = "LocationResponse{locations=$locations}"
}
