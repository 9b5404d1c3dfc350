package com.solrimex.layernetwork.acl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The access-control entries granted to the signed-in member.
 */
@JsonClass(generateAdapter = true)
data class ACLResponse(
        @Json(name = "aclList") val aclList: List<String>?
)
