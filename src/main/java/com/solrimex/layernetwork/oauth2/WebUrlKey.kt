/*
 * A one-constant enum whose string value repeats the constant's own name.
 */
package com.solrimex.layernetwork.oauth2

enum class WebUrlKey(val value: String) {
    WEB_URL_KEY("WEB_URL_KEY")
}
