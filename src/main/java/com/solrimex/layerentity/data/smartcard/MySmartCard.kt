/*
 * Parcelable holder for one nullable activation code that defaults to an empty string.
 */
package com.solrimex.layerentity.data.smartcard

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MySmartCard(

    @Json(name = "activationCode")
    var activationCode: String? = ""
) : Parcelable
