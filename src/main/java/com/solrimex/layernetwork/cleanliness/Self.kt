/*
 * Carries one required href string, mapped from the JSON key href.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Self(
  @Json(name = "href") val href: String
)
