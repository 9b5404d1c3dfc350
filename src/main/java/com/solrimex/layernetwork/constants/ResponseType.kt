/*
 * Holds a single constant, CODE, whose value is the string code.
 */
package com.solrimex.layernetwork.constants

/**
 * Sent verbatim as the response_type form field of the OAuth2 authorise request.
 */
enum class ResponseType(val value: String) {
    CODE("code")
}
