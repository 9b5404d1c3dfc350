/*
 * Vehicle holds four optional values that Moshi maps by their @Json names and that Android can
 * pass between components as a Parcelable.
 */
package com.solrimex.layernetwork.pod

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Vehicle(
    @Json(name = "id")
    val id:Int?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "podId")
    val podId: Int?,

    @Json(name = "podName")
    val podName: String?
) : Parcelable {
    override fun toString(): String {
        return "Vehicle(id=$id, name=$name, podId=$podId, podName=$podName)"
    }
}
