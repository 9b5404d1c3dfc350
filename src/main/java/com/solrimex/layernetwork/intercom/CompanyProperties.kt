/*
 * Holds one company's properties as plain values exchanged with JSON. Every field is nullable, so
 * a key that is absent stays null, and Parcelable lets an instance pass between Android
 * components.
 */
package com.solrimex.layernetwork.intercom

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompanyProperties (

		@Json(name = "createdAt")
		val createdAt: Long?,
		@Json(name = "id")
		val id: Int?,
		@Json(name = "name")
		val name: String?,
		@Json(name = "paymentType")
		val paymentType: String?,
		@Json(name = "planName")
		val planName: String?,
		@Json(name = "status")
		val status: String?,
		@Json(name = "totalBookings")
		val totalBookings: Int?,
		@Json(name = "totalDrivers")
		val totalDrivers: Int?
	) : Parcelable
