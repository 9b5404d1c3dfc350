/*
 * Holds a pod id, a distance in metres and a type id read from JSON, plus two mutable pod and type
 * references that are left out of both the parcel and JSON.
 */
package com.solrimex.layerentity.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Distance in metres to a pod; equality and hash use only the pod id.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PodDistance(
    @Json(name = "podId") val podId: Int? = 0,
    @Json(name = "metres") val metres: Int? = 0,
    @Json(name = "type") val typeId: Int? = 0
) : Parcelable {

    @IgnoredOnParcel @Transient var pod: Pod? = null
    @IgnoredOnParcel @Transient var type: BookingType? = null

    override fun hashCode(): Int {
        // A null podId hashes to -1, and equals below also treats two null ids as equal, which
        // keeps equal objects hashing alike.
        return podId?:-1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as PodDistance?

        return podId == that!!.podId
    }

}
