/*
 * Holds an error body decoded by Moshi's generated adapter and parcelled for Android. Every field
 * defaults to null, so a response that omits any key still decodes.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BaseErrorMessage(

    @Json(name = "userMessage")
    val userMessage: String? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "developerMessage")
    val developerMessage: String? = null,

    @Json(name = "internalCode")
    val internalCode: Int? = null,

    @Json(name = "errorCode")
    val errorCode: Int? = null
) : Parcelable
