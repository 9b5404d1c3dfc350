package com.solrimex.layernetwork.invitation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The account's sign-up link for new drivers, and the server's message after sending invitations.
 */
@JsonClass(generateAdapter = true)
data class InvitationResponse(
        @Json(name = "singUpLink") val singUpLink: String?,
        @Json(name = "message") val message: String?
)
