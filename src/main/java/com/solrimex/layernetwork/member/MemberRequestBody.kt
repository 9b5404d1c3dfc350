/*
 * Carries the member fields sent in an update. Every field is nullable, and toString lists all
 * four by name.
 */
package com.solrimex.layernetwork.member

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberRequestBody(
    val insuranceId: Int?,
    val smsConfirm: Boolean?,
    val preferredNotificationChannel: String?,
    val mobileNumber: String?
) : Parcelable {

    override fun toString(): String =
        "MemberRequestBody{insuranceId=$insuranceId, smsConfirm=$smsConfirm, " +
            "preferredNotificationChannel=$preferredNotificationChannel, mobileNumber=$mobileNumber}"
}
