/*
 * Carries a list of fuel receipts that Moshi parses and Android can parcel; the list is null when
 * JSON omits it.
 */
package com.solrimex.layernetwork.user.account.fuel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FuelReimburseRequestImages(
  @Json(name = "fuelReimbursementReceipts")
  val fuelReimbursementReceipts: List<FuelReimbursementReceipt>?
) : Parcelable
