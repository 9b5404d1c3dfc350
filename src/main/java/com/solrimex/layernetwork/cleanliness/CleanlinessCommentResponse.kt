/*
 * Holds the single comment object of a JSON reply as a Comment.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleanlinessCommentResponse(@Json(name = "comment") val comment: Comment)
