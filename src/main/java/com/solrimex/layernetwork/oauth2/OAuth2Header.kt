/*
 * Names the OAUTH-ACCESS-TOKEN HTTP header through a single enum constant.
 */
package com.solrimex.layernetwork.oauth2

enum class OAuth2Header(val value: String) {
    OAUTH_ACCESS_TOKEN("OAUTH-ACCESS-TOKEN")
}
