/*
 * Holds the sessions read from the "sessions" JSON key; constructing it without arguments yields
 * an empty, reassignable list.
 */
package com.solrimex.layernetwork.session

import android.os.Parcelable

import com.solrimex.layerentity.data.Session
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SessionResponse(
        @Json(name = "sessions")
        var sessions: List<Session> = ArrayList()
) : Parcelable {
    override fun toString(): String = "SessionResponse{sessions=$sessions}"
}
