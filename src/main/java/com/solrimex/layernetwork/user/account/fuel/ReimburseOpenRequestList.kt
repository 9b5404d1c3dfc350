/*
 * A Parcelable holder for a possibly empty list of fuel reimbursements, read from the
 * fuelReimbursements key, whose entries may be null.
 */
package com.solrimex.layernetwork.user.account.fuel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReimburseOpenRequestList(
    @Json(name = "fuelReimbursements")
    val fuelReimbursements: List<FuelReimbursement?> = ArrayList(),
) : Parcelable
