/*
 * Carries one required Self value, mapped from the JSON key self.
 */
package com.solrimex.layernetwork.cleanliness

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
  @Json(name = "self") val self: Self
)
