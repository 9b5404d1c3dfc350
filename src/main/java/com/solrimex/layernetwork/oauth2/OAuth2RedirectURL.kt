/*
 * Holds two redirect values as strings: an app-scheme URI and a path.
 */
package com.solrimex.layernetwork.oauth2

enum class OAuth2RedirectURL(val value: String) {
    REDIRECT_URL("goget://oauth"),
    REDIRECT_URL_DOC("/doc")
}
