/*
 * Holds one comment as read from JSON: its text, creation time, id and links, all required and
 * non-null, with a Moshi-generated adapter.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comment (
    @Json(name = "comment")
    val comment: String,

    @Json(name = "createdAt")
    val createdAt: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "links")
    val links: Links,
)
