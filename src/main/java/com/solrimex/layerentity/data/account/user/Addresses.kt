/*
 * A parcelable pair of nullable strings, id and address, each defaulting to empty and read from
 * JSON keys of the same names.
 */
package com.solrimex.layerentity.data.account.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize

@JsonClass(generateAdapter = true)
data class Addresses(

	@Json(name = "id")
	var id: String? = "",

	@Json(name = "address")
	var address: String? = ""
) : Parcelable
