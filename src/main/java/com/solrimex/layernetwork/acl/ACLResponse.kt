package com.solrimex.layernetwork.acl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The access-control entries granted to the signed-in member; the key is "acl", as in Session.
 */
@JsonClass(generateAdapter = true)
data class ACLResponse(
        @Json(name = "acl") val aclList: List<String>?
)
