package com.solrimex.layernetwork.intercom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Chat identification answer; userHash identifies the member to the chat SDK.
 */
@JsonClass(generateAdapter = true)
data class IntercomResponse(
        @Json(name = "userHash") val userHash: String?
)
