/*
 * Wraps the list read from a response's "contents" key; it defaults to an empty list and can be
 * parcelled.
 */
package com.solrimex.layernetwork.content

import android.os.Parcelable
import com.solrimex.layerentity.data.Content
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ContentResponse(@Json(name = "contents") var contents: List<Content>? = ArrayList()) :
    Parcelable
