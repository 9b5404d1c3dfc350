/*
 * Parcelable holder for one nullable activation code, which is an empty string when it is not
 * supplied.
 */
package com.solrimex.layerentity.data.smartcard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DeactivatedSmartCard(

    @Json(name = "activationCode")
    var activationCode: String? = ""
) : Parcelable
