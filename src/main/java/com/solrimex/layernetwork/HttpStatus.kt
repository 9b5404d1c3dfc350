/*
 * Each constant carries its numeric code: Unauthorized 401, Forbidden 403.
 */
package com.solrimex.layernetwork

/**
 * HTTP status codes the app reacts to.
 */
enum class HttpStatus(val httpCode: Int) {
    Unauthorized(401),
    Forbidden(403)
}
