/*
 * Holds one fuel reimbursement record that Moshi parses from JSON and Android components pass
 * around as a Parcelable.
 */
package com.solrimex.layernetwork.user.account.fuel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FuelReimbursement(

  @Json(name = "accountBsb")
  val accountBsb: String?,
  @Json(name = "accountName")
  val accountName: String?,
  @Json(name = "accountNo")
  val accountNo: String?,
  @Json(name = "amount")
  val amount: Double?,
  @Json(name = "bookingId")
  val bookingId: Int?,
  @Json(name = "deliveryMethod")
  val deliveryMethod: String?,
  @Json(name = "notes")
  val notes: List<Notes>?,
  @Json(name = "status")
  val status: String?,
  @Json(name = "reference")
  val reference: String?,
  @Json(name = "vehicleId")
  val vehicleId: Int?,
  var vehicleName: String?,
  var startTime: String? = null,
  var endTime: String? = null,
  var podTimezone: String? = null,
  var duration: String? = null
) : Parcelable
