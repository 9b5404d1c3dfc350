/*
 * Enum of four client credential names, each paired with its string value.
 */
package com.solrimex.layernetwork.oauth2

enum class OAuthClientCredentials(val value: String) {
    ID("YOUR_ID"),
    SECRET("YOUR_SECRET"),
    CLIENT_ID("YOUR_CLIENT_ID"),
    CLIENT_SECRET("YOUR_CLIENT_SECRET")
}
