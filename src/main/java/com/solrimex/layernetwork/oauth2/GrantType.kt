package com.solrimex.layernetwork.oauth2

/**
 * Sent verbatim as the grant_type form field of the OAuth2 token request.
 */
enum class GrantType(val value: String) {
    AUTHORIZATION_CODE("authorization_code")
}
