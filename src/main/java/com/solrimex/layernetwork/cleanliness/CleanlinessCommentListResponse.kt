/*
 * Holds the comments array from a JSON reply as Comment objects.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleanlinessCommentListResponse(@Json(name = "comments") val commentList: List<Comment>)
